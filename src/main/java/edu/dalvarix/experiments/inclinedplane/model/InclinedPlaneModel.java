package edu.dalvarix.experiments.inclinedplane.model;

import edu.dalvarix.simulation.model.Simulation;

/**
 * Holds the ramp, runway and ball state for one run. Model units are used directly as pixels by
 * the canvas. A y value grows upward, and x = 0 is the top-left of the ramp.
 */
public class InclinedPlaneModel extends Simulation {
  // the length of a single slice of time, in seconds
  private double dt = 0.1;

  // the angle of the inclined plane, in radians
  private double incline_theta_rad = Math.PI / 4.0;

  // percentage along the inclined plane where the ball begins
  private double incline_ball_start_percent = 0.5;

  // the length of the inclined plane, in user-selected units
  private double incline_length = 250;

  // the coefficient of friction for the inclined plane
  private double incline_friction = 0.1;

  // the mass of the ball rolling downhill, in user-selected units
  private double ball_mass = 1;

  private double ball_radius = 10.0;

  // the angle of the run length, in radians
  // assume it is flat for now, but this can become a variable, like incline_theta_rad
  // in the future
  private double run_length_theta = 0.0;

  // the horizontal length of the run, in user-selected units
  private double run_length = 500;

  // the coefficient of friction for the run length
  private double run_length_friction = 0.1;

  // position and speed of ball, these should always
  // be returned in pixels for simulation engine
  private double ball_x;
  private double ball_y;
  private double ball_speed = 0.0;

  /**
   * The ball is placed from the default geometry, so a later change to the angle, length or start
   * percent needs another setBallAgainstRamp() call.
   */
  public InclinedPlaneModel() {
    super();
    // ensure that the ball begins against the ramp in the correct position
    setBallAgainstRamp();
  }

  // getters
  public double getDt() {
    return dt;
  }

  public double getTheta() {
    return incline_theta_rad;
  }

  public double getInclineFriction() {
    return incline_friction;
  }

  public double getBallMass() {
    return ball_mass;
  }

  public double getRunLength() {
    return run_length;
  }

  public double getRunIncline() {
    return run_length_theta;
  }

  public double getRunLengthFriction() {
    return run_length_friction;
  }

  public double getBallX() {
    return ball_x;
  }

  public double getBallY() {
    return ball_y;
  }

  public double getBallSpeed() {
    return ball_speed;
  }

  public double getInclineLength() {
    return incline_length; // in whatever real life units user defines
  }

  public double getInclineHeight() {
    return getInclineLength() * Math.sin(getTheta());
  }

  public double getBallStartPercent() {
    return incline_ball_start_percent;
  }

  public double getBallRadius() {
    return ball_radius;
  }

  /**
   * Horizontal distance from the top of the ramp to its foot, e.g. 250 * cos(pi/4) ≈ 176.8.
   */
  public double getXIntercept() {
    return getInclineLength() * Math.cos(getTheta());
  }

  /**
   * Height of the top of the ramp, e.g. 250 * sin(pi/4) ≈ 176.8.
   */
  public double getYIntercept() {
    return getInclineLength() * Math.sin(getTheta());
  }

  /**
   * Zero while the ball's centre is left of the foot of the ramp. The engine keeps the ball on the
   * ramp while this is zero.
   */
  public double getDistanceRolledFromIncline() {
    double x_intercept = getXIntercept();
    // Rounded to a whole number, so a ball less than half a unit past the foot still counts as 0.
    return Math.round((getBallX() < x_intercept) ? 0 : (getBallX() - getXIntercept()));
  }

  // setters
  public void setDt(double val) {
    dt = val;
  }

  public void setInclineTheta(double val) {
    incline_theta_rad = val;
  }

  public void setInclineFriction(double val) {
    incline_friction = val;
  }

  public void setBallMass(double val) {
    ball_mass = val;
  }

  public void setRunLength(double val) {
    run_length = val;
  }

  public void setRunTheta(double val) {
    run_length_theta= val;
  }

  public void setRunLengthFriction(double val) {
    run_length_friction = val;
  }

  public void setBallX(double val) {
    ball_x = val;
  }

  public void setBallY(double val) {
    ball_y = val;
  }

  public void setBallSpeed(double val) {
    ball_speed = val;
  }

  public void setInclineLength(double val) {
    incline_length = val;
  }

  public void setBallStartPercent(double val) {
    incline_ball_start_percent = val;
  }

  public void setBallRadius(double radius) {
    ball_radius = radius;
  }

  /**
   * Resting the ball on the ramp also resets its speed, so this starts a new run.
   */
  public void setBallAgainstRamp() {
    double x_intercept = getXIntercept();

    // A start percent of 1 puts the touching point at the top of the ramp, and 0 puts it at the
    // foot. With defaults, 0.5 gives (88.4, 88.4).
    double tangent_pt_x = x_intercept - x_intercept * getBallStartPercent();
    double tangent_pt_y = getYIntercept() * getBallStartPercent();

    // Moves the centre out by one radius along the surface normal (sin, cos) and truncates to
    // whole pixels, e.g. 88.4 + 10 * 0.707 → 95.
    setBallX((int) (tangent_pt_x + (getBallRadius() * Math.sin(getTheta()))));
    setBallY((int) (tangent_pt_y + (getBallRadius() * Math.cos(getTheta()))));
    setBallSpeed(0);
  }

  public String modelStats() {
    StringBuilder result = new StringBuilder();
    result.append("<< TIME = ").append(getCurrentTime()).append(" >>\n");
    result.append("Xpos: ").append(getBallX()).append("\n");
    result.append("Ypos: ").append(getBallY()).append("\n");
    result.append("Speed: ").append(getBallSpeed()).append("\n");
    result.append("Length: ").append(getRunLength()).append("\n");
    result.append("*************************************\n");

    return result.toString();
  }
}

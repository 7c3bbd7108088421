package edu.dalvarix.experiments.inclinedplane.simulation;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.simulation.model.SimulationEngine;

public class InclinedPlaneSimulationEngine extends SimulationEngine {
  // gravity in m/s^2
  private static final double GRAVITY = 9.8;

  private InclinedPlaneModel model = null;

  public InclinedPlaneSimulationEngine(InclinedPlaneModel model) {
    this.model = model;
  }

  /**
   * Returns false only once the ball has left the ramp and its speed is 0. Time advances only on
   * steps that moved the ball.
   */
  @Override
  public boolean nextStep() {
    // if the ball is still rolling down the incline
    // update its position on the ramp
    // if it entered onto the runway, we need to stop
    // rolling down the ramp and start decelerating on the runway
    if( Double.compare(model.getBallY(), model.getBallRadius()) > 0 &&
        Double.compare(model.getDistanceRolledFromIncline(), 0) <= 0 ) {
      updateOnRamp();
    }
    else if (Double.compare(model.getBallSpeed(), 0) <= 0) {
      return false;
    }
    else {
      updateOnRunway();
    }

    model.setCurrentTime(model.getCurrentTime() + model.getDt());
    return true;
  }

  /**
   * Each step adds g * sin(theta) * mass * dt, less the friction, to the speed. Position then
   * moves by the whole speed, not speed * dt. With defaults this gives about 0.593 per step.
   */
  private void updateOnRamp()
  {
    double x_delta = Math.cos(model.getTheta());
    double y_delta = Math.sin(model.getTheta());

    // If the x_pos is less than the x intercept, the ball is steadily accelerating
    // down the incline but when it hits the run length, the ball gradually decelerates
    model.setBallSpeed(model.getBallSpeed() + ((GRAVITY * y_delta * model.getBallMass() * model.getDt()) - model.getInclineFriction()));

    // calculate the horizontal and vertical distance traveled
    model.setBallX(model.getBallX() + (model.getBallSpeed() * x_delta));

    // every increment along the x position means the ball is closer to the ground, so 'make'
    // y position negative to indicate that the ball is descending not ascending
    model.setBallY(model.getBallY() - (model.getBallSpeed() * y_delta));

    // Clamping y to the radius keeps the ball on the ground. It also fails the ramp test in
    // nextStep, which hands the ball to the runway.
    if (Double.compare(model.getBallY(), model.getBallRadius()) <= 0) {
      model.setBallY(model.getBallRadius());
    }
  }

  private void updateOnRunway()
  {
    double x_delta = Math.cos(model.getRunIncline());
    double y_delta = Math.sin(model.getRunIncline());

    // A random loss of 0 to 0.25 each step, so two runs with equal settings stop at different
    // distances.
    double decrease_factor = (Math.random() * .25);

    // run length is at high angles - decelerating the ball
    model.setBallSpeed(model.getBallSpeed() - ((GRAVITY * y_delta * model.getBallMass()) * model.getDt())
        - decrease_factor - model.getRunLengthFriction());

    // calculate the horizontal and vertical distance traveled
    model.setBallX(model.getBallX() + (model.getBallSpeed() * x_delta));

    // the ball follows the incline of the runway
    model.setBallY(model.getBallY() + (model.getBallSpeed() * y_delta));

    // Zero speed makes the next nextStep() return false and end the run.
    if (Double.compare(model.getBallSpeed(), 0) < 0) {
      model.setBallSpeed(0);
    }
  }
}

package edu.dalvarix.experiments.inclinedplane.view;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.simulation.model.ModelChangeListener;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Draws the model in a coordinate system flipped so that y points up, and repaints on every model
 * change.
 */
public class InclinedPlaneCanvas extends Canvas implements ModelChangeListener {
  private static final long serialVersionUID = 1L;

  // this is the actual model that does all internal work.
  private InclinedPlaneModel model;

  // this is for double-buffering for Real Time animation
  private Graphics offScreenGraphics;

  private Image offScreenImage;

  // offset from the left or bottom so that 
  // the incline can be drawn completely in frame
  private static final int INCLINE_HORIZONTAL_OFFSET = 20;
  private static final int INCLINE_VERTICAL_OFFSET = 10;

  /**
   * Creates a new InclinedPlaneCanvas object. This will create a new InclinedPlaneModel and
   * use it as the model object for the InclinedPlaneCanvas run.
   */
  public InclinedPlaneCanvas() {
    // The delegated constructor already clears the buffer and repaints, so the two calls below
    // repeat that work.
    this(new InclinedPlaneModel());
    this.restart();
    this.repaint();
  }

  /**
   * Creates a new InclinedPlaneCanvas object. This will use the InclinedPlaneModel that is
   * passed in as the model object for the InclinedPlaneCanvas run.
   */
  public InclinedPlaneCanvas(InclinedPlaneModel m) {
    model = m;
    // Registers for model changes, so each step of the engine triggers a repaint.
    model.addModelChangeListener(this);
    setPreferredSize(new Dimension(300, 200));
    this.restart();
    this.repaint();
  }

  /**
   * A null buffer makes the next update() build a new one at the current size.
   */
  public void restart() {
    // prepare the canvas for a state restart.
    offScreenImage = null;
  }

  public InclinedPlaneModel getInclinedPlaneModel() {
    return model;
  }

  /**
   * Fixed at 300x200 whatever size was set.
   */
  public Dimension minimumSize() {
    return new Dimension(300, 200);
  }

  /**
   * Always reports 300x200, whatever setPreferredSize stored.
   */
  public Dimension getPreferredSize() {
    return new Dimension(300, 200);
  }

  public void clearCanvas() {
    if (offScreenImage != null) {
      Graphics osg = offScreenImage.getGraphics();
      osg.setColor(getBackground());
      osg.fill3DRect(0, 0, size().width, size().height, false);
      osg.dispose();
    }
  }

  /**
   * Every size change drops the buffer, so it is rebuilt at the new size instead of drawing into a
   * stale image.
   */
  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    offScreenImage = null;
  }

  public void setBounds(Rectangle r) {
    super.setBounds(r);
    offScreenImage = null;
  }

  public void setSize(Dimension d) {
    super.setSize(d);
    offScreenImage = null;
  }

  public void setSize(int w, int h) {
    super.setSize(w, h);
    offScreenImage = null;
  }

  public void setPreferredSize(Dimension d) {
    super.setPreferredSize(d);
    offScreenImage = null;
  }

  public void setMinimumSize(Dimension d) {
    super.setMinimumSize(d);
    offScreenImage = null;
  }

  public void setMaximumSize(Dimension d) {
    super.setMaximumSize(d);
    offScreenImage = null;
  }

  /**
   * Using double-buffering to eliminate screen flicker upon repaint
   */
  public void update(Graphics g) {
    // Overriding update() skips AWT's default clear-then-paint. The whole frame is drawn off
    // screen, then copied in one go.
    if (offScreenImage == null) {
      offScreenImage = createImage(size().width, size().height);
      if (offScreenGraphics != null) offScreenGraphics.dispose();
      offScreenGraphics = offScreenImage.getGraphics();
      this.clearCanvas();
    }
    if (offScreenGraphics == null) {
      offScreenGraphics = offScreenImage.getGraphics();
    }

    // now do the actual transformation and drawing stuff to offScreenGraphics
    paint(offScreenGraphics);
    // Copies the finished frame in one call, so no partly drawn frame is shown.
    g.drawImage(offScreenImage, 0, 0, this);
  }

  /*
   * Probably should separate model drawing (models may have 3D properties)
   * from basic drawing engine like lines, rectangles, etc..
   */
  public void paint(Graphics g) {
    // Clears first, because the buffer holds the previous frame.
    g.setColor(getBackground());
    g.fill3DRect(0, 0, size().width, size().height, false);

    // do model drawing
    int ymax = size().height;

    // FIXME: A lot of magic numbers here... What do they mean?
    // first, draw the inclined plane w/ the width of the canvas
    // at a height comparable to the diameter of the ball
    // the ramp's surface is drawn black if friction is enabled
    g.setColor(Color.ORANGE);

    // draw the ramp in the correct orientation
    int y_intercept = (int)model.getYIntercept(); // in pixels
    int x_intercept = (int)model.getXIntercept(); // in pixels

    // Filled body of the ramp. It runs from the left edge to the foot at x_intercept + 20, raised
    // 10 pixels from the bottom, e.g. a foot near x = 196 with defaults.
    Polygon p = new Polygon();
    p.addPoint(0, (ymax - INCLINE_VERTICAL_OFFSET));
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET, (ymax - INCLINE_VERTICAL_OFFSET));
    p.addPoint(INCLINE_HORIZONTAL_OFFSET, (ymax - y_intercept - INCLINE_VERTICAL_OFFSET));
    p.addPoint(0, (ymax - y_intercept - INCLINE_VERTICAL_OFFSET));
    g.fillPolygon(p); //for the bottom of the roller coaster

    // The surface stripe matches the body (no visible stripe) for friction below 0.11, which
    // includes the 0.1 default, and is drawn black above that.
    if (model.getInclineFriction() < 0.11) g.setColor(Color.ORANGE);
    else g.setColor(Color.BLACK);

    // A strip about 5 pixels thick along the slope, drawn over the body.
    p = new Polygon();
    //upper skin line
    p.addPoint(INCLINE_HORIZONTAL_OFFSET, (ymax - y_intercept - INCLINE_VERTICAL_OFFSET));
    p.addPoint(INCLINE_HORIZONTAL_OFFSET + x_intercept, (ymax - INCLINE_VERTICAL_OFFSET));
    //lowerskin line
    p.addPoint(INCLINE_HORIZONTAL_OFFSET + x_intercept - 5, (ymax - INCLINE_VERTICAL_OFFSET));
    p.addPoint(INCLINE_HORIZONTAL_OFFSET, (ymax - y_intercept + 5 - INCLINE_VERTICAL_OFFSET));
    g.fillPolygon(p);

    g.setColor(Color.ORANGE);
    // Draw the horizontal run length
    // The rectangle's bottom-left corner's Y value
    // in the shape'socal coordinate space
    // equal to the value used for the incline
    // so the run length intercept of the incline
    // therefore has to be the same. 
    // FIXME: Need to scale the length properly
    int runLength_x = (int)(model.getRunLength() * Math.cos(model.getRunIncline()));
    int runLength_y = (int)(model.getRunLength() * Math.sin(model.getRunIncline()));

    // Runway body from the foot of the ramp to the right edge. With a flat run, runLength_y is 0
    // and this is a zero-height band.
    p = new Polygon();
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET, ymax - INCLINE_VERTICAL_OFFSET);
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET + runLength_x, ymax - INCLINE_VERTICAL_OFFSET - runLength_y);
    p.addPoint(size().width - 1, ymax - INCLINE_VERTICAL_OFFSET - runLength_y);
    p.addPoint(size().width - 1, ymax - INCLINE_VERTICAL_OFFSET);
    g.fillPolygon(p);
    
    if (model.getRunLengthFriction() < 0.11) g.setColor(Color.ORANGE);
    else g.setColor(Color.BLACK);

    // Runway surface strip, coloured by the same 0.11 friction threshold as the ramp.
    p = new Polygon();
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET, (ymax - INCLINE_VERTICAL_OFFSET));
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET + runLength_x, ymax - INCLINE_VERTICAL_OFFSET - runLength_y);
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET + runLength_x, ymax - INCLINE_VERTICAL_OFFSET - runLength_y + 5);
    p.addPoint(x_intercept + INCLINE_HORIZONTAL_OFFSET + 5, (ymax - INCLINE_VERTICAL_OFFSET));
    g.fillPolygon(p);

    g.setColor(Color.ORANGE);
    // Ground band below the offset. Its height goes past the canvas edge and is clipped.
    g.fillRect(0, ymax - INCLINE_VERTICAL_OFFSET, size().width - 1, size().height - 1);

    // Blue marks a mass below 1.1, which includes the default 1. Heavier balls are drawn white.
    if (model.getBallMass() < 1.1) g.setColor(Color.blue);
    else g.setColor(Color.white);
    
    // fillOval takes the top-left of the bounding box, so the model's centre is shifted by one
    // radius. E.g. ymax 200, y 95 and r 10 give a top edge at 200 - (95 + 10 + 10) = 85.
    int ball_radius = (int) model.getBallRadius();
    
    // The ball's x position is the x coordinate
    // for the top left corner's bounding rectangle
    // This is confusing, but the ball's x and y values
    // are simulated from the center but the graphics package
    // has to paint it from the top-left corner's bounding rectangle's
    // coordinate values in its local coordinate space.
    int x_corner = (int) (model.getBallX() - ball_radius + INCLINE_HORIZONTAL_OFFSET);
    // the ball's y position is the y coordinate of the top left corner's
    // bounding rectangle, which has its own coordinate system
    int y_corner = ymax - (int) ((model.getBallY() + ball_radius) + INCLINE_VERTICAL_OFFSET);
    
    // draw the ball rolling down the incline's plane
    g.fillOval(x_corner, y_corner, (ball_radius * 2), (ball_radius * 2));
  }
  
  /**
   * Only schedules a repaint. Drawing happens later on the AWT thread through update().
   */
  public void modelChangeEvent(Object o) {
    repaint();
  }

  public static void main(String[] args) {
    Frame f = new Frame();
    InclinedPlaneCanvas c = new InclinedPlaneCanvas(new InclinedPlaneModel());
    f.add(c);
    f.setSize(400, 300);
    f.setVisible(true);
  }

}

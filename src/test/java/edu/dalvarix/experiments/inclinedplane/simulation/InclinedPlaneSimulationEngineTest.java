/*
 * Steps the simulation engine directly on a new model and compares each step with values worked
 * out by hand. The checks rely on the model's defaults: a 45-degree incline, the ball half way up,
 * and a time step of 0.1. nextStep returns true while the ball moves and false once it rests, and
 * it leaves position and time alone after that.
 */
package edu.dalvarix.experiments.inclinedplane.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import org.junit.Test;

/** The rules that a run rests on: the engine's steps, the ball's placement, the time. */
public class InclinedPlaneSimulationEngineTest {

    private final InclinedPlaneModel model = new InclinedPlaneModel();
    private final InclinedPlaneSimulationEngine engine = new InclinedPlaneSimulationEngine(model);

    @Test
    public void rampStepAddsGravityTimesMassLessFriction() {
        model.setBallMass(1.25);
        model.setInclineFriction(0.2);
        double x = model.getBallX(), y = model.getBallY();
        assertTrue(engine.nextStep());
        // With mass 1.25 and friction 0.2 the speed is 9.8 × 0.7071 × 1.25 × 0.1 − 0.2 ≈ 0.6662.
        // Both x and y then change by about 0.4711.
        double speed = 9.8 * Math.sin(Math.PI / 4) * 1.25 * 0.1 - 0.2;
        assertEquals(speed, model.getBallSpeed(), 1e-9);
        assertEquals(x + speed * Math.cos(Math.PI / 4), model.getBallX(), 1e-9);
        assertEquals(y - speed * Math.sin(Math.PI / 4), model.getBallY(), 1e-9);
        assertEquals(0.1, model.getCurrentTime(), 0);
    }

    @Test
    public void runwayStepSlowsTheBallAndStopsAtSpeedZero() {
        // A centre one radius above the ground and 50 past the ramp's foot puts the ball on the
        // runway.
        model.setBallY(model.getBallRadius());
        model.setBallX(model.getXIntercept() + 50);
        model.setBallSpeed(5);
        assertTrue(engine.nextStep());
        double speed = model.getBallSpeed();
        // From speed 5 one runway step must lose between 0.1 and 0.35, ending in 4.65–4.9, and x
        // advances by the new speed.
        assertTrue(speed <= 5 - 0.1 && speed >= 5 - 0.1 - 0.25);
        assertEquals(model.getXIntercept() + 50 + speed, model.getBallX(), 1e-9);

        // Speed 0.05 is below the smallest drop of 0.1, so the step must clamp it to 0 rather than
        // go negative.
        model.setBallSpeed(0.05);
        assertTrue(engine.nextStep());
        assertEquals(0, model.getBallSpeed(), 0);
        double x = model.getBallX(), time = model.getCurrentTime();
        // Once stopped, nextStep reports false and moves neither the ball nor the clock.
        assertFalse(engine.nextStep());
        assertEquals(x, model.getBallX(), 0);
        assertEquals(time, model.getCurrentTime(), 0);
    }

    @Test
    public void ballIsPlacedAgainstTheRampAtItsStart() {
        // 45 degrees, half way up: the touching point (88.4, 88.4) moved out by the radius
        assertEquals(95, model.getBallX(), 0);
        assertEquals(95, model.getBallY(), 0);
        // Speed 3 is set first so that setBallAgainstRamp is seen to reset speed and rolled
        // distance to 0.
        model.setBallSpeed(3);
        model.setInclineTheta(Math.toRadians(20));
        model.setBallStartPercent(1.0);
        model.setBallAgainstRamp();
        // At the top of a 20-degree ramp, x is (int)(10 × 0.342) = 3 and y is the ramp top raised
        // by 10 × cos 20. The casts truncate.
        assertEquals((int) (10 * Math.sin(Math.toRadians(20))), model.getBallX(), 0);
        assertEquals((int) (model.getYIntercept() + 10 * Math.cos(Math.toRadians(20))), model.getBallY(), 0);
        assertEquals(0, model.getBallSpeed(), 0);
        assertEquals(0, model.getDistanceRolledFromIncline(), 0);
    }

    @Test
    public void timeIsReportedToOneDecimal() {
        // The time reads back rounded to one decimal, so 1.26 gives 1.3.
        model.setCurrentTime(1.26);
        assertEquals(1.3, model.getCurrentTime(), 0);
    }
}

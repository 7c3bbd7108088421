/*
 * Replaces CETask's plan for this project's own task engine: a task being worked on, with a
 * child plan for each step of its task class. A step is live while its parent is live, it was
 * done fewer times than its maxOccurs, and every earlier step was done at least its minOccurs
 * times (both default to 1).
 */
package edu.wpi.cetask;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class Plan {

    private final Task goal;

    private final Plan parent;

    final List<Plan> children = new ArrayList<Plan>();

    private final int minOccurs, maxOccurs;

    private int occurrences = 0;

    Plan(Task goal, Plan parent, Element step) {
        this.goal = goal;
        this.parent = parent;
        minOccurs = occurs(step, "minOccurs");
        maxOccurs = occurs(step, "maxOccurs");
    }

    private static int occurs(Element step, String name) {
        if (step == null || !step.hasAttribute(name))
            return 1;
        String value = step.getAttribute(name);
        return value.equals("unbounded") ? Integer.MAX_VALUE : Integer.parseInt(value);
    }

    public Task getGoal() {
        return goal;
    }

    public Plan getParent() {
        return parent;
    }

    /**
     * Counts the plan done once more.
     */
    public void done() {
        occurrences++;
    }

    /**
     * A plan with steps is done once every step reached its minOccurs; one without, once it was
     * done.
     */
    public boolean isDone() {
        if (children.isEmpty())
            return occurrences > 0;
        for (Plan step : children)
            if (step.occurrences < step.minOccurs)
                return false;
        return true;
    }

    public boolean isLive() {
        if (parent == null)
            return !isDone();
        if (!parent.isLive() || occurrences >= maxOccurs)
            return false;
        for (Plan step : parent.children) {
            if (step == this)
                break;
            if (step.occurrences < step.minOccurs)
                return false;
        }
        return true;
    }

    /**
     * A new list of the live plans below this one, in step order.
     */
    public List<Plan> getLiveDescendants() {
        List<Plan> live = new ArrayList<Plan>();
        for (Plan step : children) {
            if (step.isLive())
                live.add(step);
            live.addAll(step.getLiveDescendants());
        }
        return live;
    }

    @Override
    public String toString() {
        return goal.toString();
    }
}

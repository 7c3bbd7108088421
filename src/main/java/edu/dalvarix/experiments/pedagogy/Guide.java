package edu.dalvarix.experiments.pedagogy;

import edu.wpi.cetask.Plan;
import edu.wpi.cetask.Task;
import edu.wpi.cetask.TaskEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text guide over the task engine. Commands read "command Id / value / value", where each value is
 * a script expression ('Low' gives Low); every answer goes out through println.
 */
public class Guide {
    /**
     * The task engine that holds the task model and the plan in focus.
     */
    protected TaskEngine engine = new TaskEngine();

    /**
     * Loads the task model from the file when one is named.
     */
    public Guide(String filename) {
        if (filename != null) load(new File(filename).toURI().toString());
    }

    /**
     * Loads the task model from a URL string (file: or jar:).
     */
    public void load(String uri) {
        try {
            engine.load(uri);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load task model " + uri, e);
        }
    }

    /**
     * The first word names the command, the rest are its arguments.
     */
    public void processCommand(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String args = words.length > 1 ? words[1] : "";
        if (words[0].equals("task")) task(args);
        else if (words[0].equals("done")) done(args);
        else if (words[0].equals("next")) next(args);
        else println("Commands are: task, done, next");
    }

    /**
     * Starts a new top plan of the task with the given values and puts it in focus.
     */
    public void task(String args) {
        String[] parts = args.split("/");
        Plan plan = engine.newPlan(parts[0].trim());
        if (plan == null) {
            println("Unknown task: " + parts[0].trim());
            return;
        }
        give(plan.getGoal(), values(plan.getGoal(), parts));
        engine.setFocus(plan);
        println("Started " + plan.getGoal());
    }

    /**
     * The first live plan of that id under the focus takes the values and is counted done once.
     * It is refused, changing nothing, when no such plan is live or an input is left unset.
     */
    public void done(String args) {
        String[] parts = args.split("/");
        String id = parts[0].trim();
        Plan plan = null;
        for (Plan p : live())
            if (plan == null && p.getGoal().getType().getId().equals(id)) plan = p;
        if (plan == null) {
            println("Cannot do " + id + ": it is not live now.");
            return;
        }
        Object[] values = values(plan.getGoal(), parts);
        if (Arrays.asList(values).contains(null)) {
            println("Cannot do " + id + ": an input is not set.");
            return;
        }
        give(plan.getGoal(), values);
        plan.done();
        updateFocus();
        println("Ok, " + plan.getGoal());
    }

    /**
     * Prints in one line what is live under the focus, or that nothing is left.
     */
    public void next(String args) {
        StringBuilder text = new StringBuilder();
        for (Plan p : live())
            text.append(text.length() == 0 ? "Next: " : " Or: ").append(p.getGoal().format());
        println(text.length() == 0 ? "Nothing is left to do." : text);
    }

    public void propose(Plan plan) {
        println("I will do " + plan.getGoal());
    }

    /**
     * Runs the plan's script, if any, and counts it done once.
     */
    public void execute(Plan plan) {
        String script = plan.getGoal().getType().getScript();
        if (script != null) engine.eval(script);
        plan.done();
    }

    /**
     * Moves the focus from a done plan up to its nearest ancestor that is not done, staying on the
     * top plan.
     */
    public void updateFocus() {
        Plan focus = engine.getFocus();
        while (focus != null && focus.isDone() && focus.getParent() != null)
            focus = focus.getParent();
        engine.setFocus(focus);
    }

    protected void println(Object o) {
        System.out.println(o);
    }

    /**
     * True for the tasks that the model marks as the system's.
     */
    public static boolean isSystem(Plan plan) {
        return "true".equals(plan.getGoal().getProperty("@system"));
    }

    private List<Plan> live() {
        Plan focus = engine.getFocus();
        return focus == null ? new ArrayList<Plan>() : focus.getLiveDescendants();
    }

    /**
     * One value for each input of the goal; null where its argument is blank or gives a blank.
     */
    private Object[] values(Task goal, String[] parts) {
        Object[] values = new Object[goal.getType().getInputs().size()];
        for (int i = 0; i < values.length && i + 1 < parts.length; i++) {
            if (parts[i + 1].isBlank()) continue;
            Object value = engine.eval(parts[i + 1]);
            if (value != null && !value.toString().isBlank()) values[i] = value;
        }
        return values;
    }

    private void give(Task goal, Object[] values) {
        List<String> inputs = goal.getType().getInputs();
        for (int i = 0; i < values.length; i++)
            if (values[i] != null) engine.setSlotValue(goal, inputs.get(i), values[i]);
    }
}

/*
 * Replaces WPI's CETask task engine, which no registry serves: a small engine of this project's
 * own, written from the calls that the guide and the pedagogical agent make. It holds a task
 * model read from XML, the plan being worked on (the focus) and a JavaScript engine in which the
 * task scripts run and the inputs given so far are visible by name.
 */
package edu.wpi.cetask;

import java.util.HashMap;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TaskEngine {

    private final Map<String, TaskClass> model = new HashMap<String, TaskClass>();

    private final ScriptEngine script = new ScriptEngineManager().getEngineByName("nashorn");

    private Plan focus;

    /**
     * Reads the task model at the URI (file: or jar:): each task element becomes a task class.
     */
    public void load(String uri) throws Exception {
        NodeList tasks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(uri)
                .getElementsByTagName("task");
        for (int i = 0; i < tasks.getLength(); i++) {
            TaskClass type = new TaskClass((Element) tasks.item(i));
            model.put(type.getId(), type);
        }
    }

    /**
     * Null until a task is started; then the plan being worked on.
     */
    public Plan getFocus() {
        return focus;
    }

    public void setFocus(Plan plan) {
        focus = plan;
    }

    /**
     * The root of the plan's tree, or null for null.
     */
    public Plan getTop(Plan plan) {
        while (plan != null && plan.getParent() != null)
            plan = plan.getParent();
        return plan;
    }

    /**
     * A new top plan of the task with this id, with a child plan for each of its steps; null
     * when the model has no such task.
     */
    public Plan newPlan(String id) {
        return newPlan(id, null, null);
    }

    private Plan newPlan(String id, Plan parent, Element step) {
        TaskClass type = model.get(id);
        if (type == null)
            return null;
        Plan plan = new Plan(new Task(type), parent, step);
        NodeList steps = type.element.getElementsByTagName("step");
        for (int i = 0; i < steps.getLength(); i++) {
            Element child = (Element) steps.item(i);
            plan.children.add(newPlan(child.getAttribute("task"), plan, child));
        }
        return plan;
    }

    /**
     * Gives the task an input value, which later scripts see under the input's name.
     */
    public void setSlotValue(Task task, String name, Object value) {
        task.values.put(name, value);
        script.put(name, value);
    }

    /**
     * Evaluates a JavaScript expression or script and returns its value.
     */
    public Object eval(String source) {
        try {
            return script.eval(source);
        } catch (ScriptException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}

/*
 * Replaces CETask's task for this project's own task engine: an occurrence of a task class with
 * the input values given to it.
 */
package edu.wpi.cetask;

import java.util.LinkedHashMap;
import java.util.Map;

public class Task {

    private final TaskClass type;

    final Map<String, Object> values = new LinkedHashMap<String, Object>();

    Task(TaskClass type) {
        this.type = type;
    }

    public TaskClass getType() {
        return type;
    }

    /**
     * "@name" reads the attribute of that name on the task's element; null when it is absent.
     */
    public String getProperty(String name) {
        String attribute = name.substring(1);
        return type.element.hasAttribute(attribute) ? type.element.getAttribute(attribute) : null;
    }

    /**
     * The task in English: its prompt, else its id with its input values.
     */
    public String format() {
        String prompt = getProperty("@prompt");
        return prompt != null ? prompt : toString();
    }

    @Override
    public String toString() {
        return values.isEmpty() ? type.getId() : type.getId() + " " + values.values();
    }
}

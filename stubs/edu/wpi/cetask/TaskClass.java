/*
 * Replaces CETask's task class for this project's own task engine: one task element of the
 * task model, with its id, inputs, script and attributes.
 */
package edu.wpi.cetask;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TaskClass {

    final Element element;

    TaskClass(Element element) {
        this.element = element;
    }

    public String getId() {
        return element.getAttribute("id");
    }

    /**
     * The names of the task's inputs, in the model's order.
     */
    public List<String> getInputs() {
        List<String> inputs = new ArrayList<String>();
        NodeList nodes = element.getElementsByTagName("input");
        for (int i = 0; i < nodes.getLength(); i++)
            inputs.add(((Element) nodes.item(i)).getAttribute("name"));
        return inputs;
    }

    /**
     * The JavaScript of the task's script element, or null when it has none.
     */
    public String getScript() {
        NodeList nodes = element.getElementsByTagName("script");
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}

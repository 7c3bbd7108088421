package edu.dalvarix.experiments.inclinedplane;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the frame as its main does, clicks and finds its parts.
 */
public class Ui {

    public static InclinePlane startFrame() throws Exception {
        for (Frame f : Frame.getFrames())
            f.dispose();
        InclinePlane.main(new String[0]);
        InclinePlane frame = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof InclinePlane && f.isDisplayable())
                frame = (InclinePlane) f;
        return frame;
    }

    public static InclinedPlaneModel model(InclinePlane frame) {
        return frame.getMainPanel().getInclinedPlaneCanvas1().getInclinedPlaneModel();
    }

    /** Clicks the button on the event thread, as a user's click is handled. */
    public static void click(JButton button) throws Exception {
        SwingUtilities.invokeAndWait(() -> button.doClick());
    }

    /** The first component of that class in the container's tree, or null. */
    public static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}

/*
 * Checks the pedagogy panel alone, built with no frame, guide or model, using a new panel for each
 * test. It covers the hypothesis labels, submitting with Enter and the numbering of the chat.
 */
package edu.dalvarix.simulation.view;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The pedagogy panel's own wiring: hypothesis labels, Enter to submit, the numbered chat. */
public class PedagogyJPanelTest {

    private final PedagogyJPanel panel = new PedagogyJPanel();

    @Test
    public void hypothesisVariableFillsBothDescriptions() throws Exception {
        // Choosing "surface type" sets the hypothesis label to the value range, and the conclusion
        // label to the variable name followed by the same range.
        SwingUtilities.invokeAndWait(() -> panel.getTargetVariable().setSelectedItem("surface type"));
        assertEquals("from smooth to rough", panel.getHypothesisVariableValues().getText());
        assertEquals("surface type from smooth to rough", panel.getConclusionsVariableValues().getText());
    }

    @Test
    public void enterInTheCommandFieldClicksSubmit() throws Exception {
        int[] clicks = { 0 };
        panel.getSubmit().addActionListener(e -> clicks[0]++);
        KeyEvent enter = new KeyEvent(panel.getCommands(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
        // A made-up Enter key release is handed straight to every key listener on the command
        // field. Across all of them, submit must be clicked exactly once.
        for (KeyListener listener : panel.getCommands().getKeyListeners())
            listener.keyReleased(enter);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void chatLinesAreNumberedAndEmptyTextIsDropped() {
        panel.addToConversation("User", "hello");
        panel.addToConversation("Mikey", "");
        panel.addToConversation("Mikey", "hi");
        assertEquals("1: **User** says: hello\n2: **Mikey** says: hi\n", panel.getHistory().getText());
    }
}

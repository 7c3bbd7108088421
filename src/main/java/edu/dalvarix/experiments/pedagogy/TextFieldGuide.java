package edu.dalvarix.experiments.pedagogy;

import edu.dalvarix.simulation.view.PedagogyJPanel;

public class TextFieldGuide extends Guide {
    protected PedagogyJPanel pedagogy;
    /**
     * Stays empty until the guide prints something.
     */
    protected String lastResponse = "";

    protected TextFieldGuide(String filename, PedagogyJPanel mainPanel) {
        super(filename);
        pedagogy = mainPanel;
    }

    /**
     * Keeps only the latest printed text, so processUserUtterance returns the guide's final output
     * for a command.
     */
    @Override
    protected void println(Object o) {
        System.out.println(o.toString());
        // and ALSO save as the last response
        lastResponse = o.toString();
    }

    /**
     * Returns the most recent output, as saved by println. Please do not confuse this with System.out.
     *
     * @return Returns the last text printed out by the CTA.
     */
    public String getLastResponse() {
        return lastResponse;
    }
}

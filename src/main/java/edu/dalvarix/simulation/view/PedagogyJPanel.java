/*
 * Builds the inquiry screen of the simulation: a hypothesis sentence assembled from combo boxes, a
 * trial log table, a conclusion sentence, and a chat area where the user types to an agent and
 * reads the replies. All components are placed by absolute pixel bounds, since the panel and both
 * sub-panels use a null layout. The panel listens to itself: releasing Enter in the command field
 * clicks Submit, and choosing a target variable rewrites the two labels that say how that variable
 * is changed. addToConversation appends numbered messages to the read-only history, while this
 * class never reads the combo selections or handles either Submit button; the getters expose the
 * components for that.
 */
package edu.dalvarix.simulation.view;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class PedagogyJPanel extends JPanel implements KeyListener, ActionListener {
    private JScrollPane tableScroll;
    private JTextArea history;
    private JLabel agent;
    private JScrollPane textScroll;
    private JLabel middleText;
    private JComboBox correctness;

    private JLabel conclusionsVariableValues;
    private JLabel hypothesisVariableValues;
    private JComboBox conclusionComparator;
    private JComboBox conclusionOutcomeVariable;
    private JButton conclusionSubmit;
    private JLabel middle;
    private JLabel preamble;
    private JPanel conclusionsPanel;
    private JLabel preambleText;
    private JComboBox targetVariable;
    private JPanel hypothesisPanel;
    private JButton submit;
    private JTextField commands;
    private JComboBox comparator;
    private JComboBox outcomeVariable;
    private JTable trials;

    /**
     * Number printed before the next conversation entry; it starts at 1 and advances only when
     * addToConversation actually appends a message.
     */
    private int line = 1;
    /**
     * Shared by both comparator combos; the blank first entry is the initial selection, meaning
     * nothing chosen yet.
     */
    private String[] comparators = { "", "increase", "decrease", "stay the same" };
    private String[] variables = { "", "steepness", "surface type", "ball type", "run length" };
    /**
     * Indexed in parallel with variables: entry i describes how variables[i] is varied, so both
     * arrays must keep the same length and order, including the blank entry at index 0.
     */
    private String[] variableValues = { "", "from low to high", "from smooth to rough", "from rubber to golf", "from full to half length" };
    /**
     * Shared by both outcome combos, each of which gets its own model, so the hypothesis and
     * conclusion selections stay independent.
     */
    private String[] outcomes = { "", "distance", "time" };
    private String[] correct = { "", "correct", "incorrect" };

    /**
     * Shows the panel alone in a frame sized by pack() from the preferred size set in initGUI;
     * closing the window disposes the frame.
     */
    public static void main(String[] args)
    {
        JFrame f = new JFrame();
        f.getContentPane().add(new PedagogyJPanel());
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        f.pack();
        f.setVisible(true);
    }

    /**
     * Listeners are registered only after initGUI because commands, submit and targetVariable are
     * null until it assigns them.
     */
    public PedagogyJPanel()
    {
        initGUI();

        // pressing Enter in the command field submits it
        commands.addKeyListener(this);

        // submit agent command
        submit.addActionListener(this);

        // update hypothesis variable values
        targetVariable.addActionListener(this);

    }

    private void initGUI()
    {
        try {
            // With a null layout nothing is sized automatically, so every child needs setBounds
            // and the panel needs an explicit preferred size for pack() to use.
            setLayout(null);
            setPreferredSize(new Dimension(697, 517));

            tableScroll = new JScrollPane();
            // Each of the three rows supplies only the trial number; DefaultTableModel pads the
            // rows to the seven columns, so the measurement cells start empty.
            TableModel trialsModel = new DefaultTableModel(
                            new String[][] { { "1" }, { "2" }, { "3" } },
                            new String[] { "Trial #", "Steepness", "Surface Type", "Ball Type", "Run Length", "Distance", "Time" });
            trials = new JTable();
            // getTrials() just returns the field, so trials must be assigned on the line above
            // before it goes into the scroll pane; the model is then set on that same instance.
            tableScroll.setViewportView(getTrials());
            trials.setModel(trialsModel);
            commands = new JTextField();
            add(commands);
            commands.setText("");
            commands.setBounds(159, 460, 434, 45);
            commands.setBorder(BorderFactory
                            .createTitledBorder("Talk to Mikey"));
            agent = new JLabel();
            add(agent);
            agent.setText("Mikey");
            // The image is looked up from the classpath root; if it is absent, getResource returns
            // null, the ImageIcon constructor throws, and the catch below stops construction here.
            agent.setIcon(new ImageIcon(getClass().getClassLoader().getResource("edu/dalvarix/common/view/resources/agent.jpg")));
            agent.setBounds(18, 319, 127, 184);
            agent.setVerticalTextPosition(SwingConstants.BOTTOM);
            agent.setHorizontalTextPosition(SwingConstants.CENTER);
            agent.setFont(new Font("Comic Sans MS",Font.BOLD,18));
            submit = new JButton();
            add(getSubmit());
            submit.setText("Submit");
            submit.setBounds(599, 469, 86, 26);
            textScroll = new JScrollPane();
            add(getTextScroll());
            textScroll.setBounds(159, 309, 442, 145);
            textScroll.setBorder(BorderFactory
                            .createTitledBorder("Mikey Says:"));
            history = new JTextArea();
            history.setRows(999999);
            textScroll.setViewportView(history);
            history.setEditable(false);
            // Together with setLineWrap(true), long messages wrap at word boundaries inside the
            // fixed-width pane instead of scrolling sideways.
            history.setWrapStyleWord(true);
            history.setLineWrap(true);
            add(tableScroll);
            tableScroll.setBounds(12, 97, 662, 103);

            tableScroll.setBorder(BorderFactory
                            .createTitledBorder("2: Log Your Trials"));

            hypothesisPanel = new JPanel();
            {
                hypothesisPanel.setLayout(null);
                add(getHypothesisPanel());
                hypothesisPanel.setBounds(14, 3, 485, 89);
                hypothesisPanel.setBorder(BorderFactory
                                .createTitledBorder("1: Form Your Hypothesis"));
                // Changes in this combo drive actionPerformed, which fills the two variable-value
                // labels.
                ComboBoxModel targetVariableModel = new DefaultComboBoxModel<String>(variables);
                targetVariable = new JComboBox<String>();
                {
                    hypothesisPanel.add(getTargetVariable());
                    targetVariable.setModel(targetVariableModel);
                    targetVariable.setBounds(146, 19, 116, 30);
                    preambleText = new JLabel();
                    hypothesisPanel.add(preambleText);
                    preambleText.setText("I think changing the ");
                    preambleText.setBounds(12, 24, 134, 21);
                    middleText = new JLabel();
                    hypothesisPanel.add(middleText);
                    middleText.setText("will make the ");
                    middleText.setBounds(13, 59, 88, 19);
                    ComboBoxModel outcomeVariableModel = new DefaultComboBoxModel<String>(outcomes);
                    outcomeVariable = new JComboBox<String>();
                    {
                        hypothesisPanel.add(getOutcomeVariable());
                        outcomeVariable.setModel(outcomeVariableModel);
                        outcomeVariable.setBounds(106, 56, 108, 26);
                        ComboBoxModel comparatorModel = new DefaultComboBoxModel<String>(comparators);
                        comparator = new JComboBox<String>();
                        {
                            hypothesisPanel.add(getComparator());
                            comparator.setModel(comparatorModel);
                            comparator.setBounds(226, 55, 116, 26);
                            hypothesisVariableValues = new JLabel();
                            hypothesisPanel.add(getHypothesisVariableValues());
                            // Starts empty and is filled by actionPerformed with the direction of
                            // change for the chosen variable.
                            hypothesisVariableValues.setText("");
                            hypothesisVariableValues.setBounds(274, 24, 157, 19);
                        }
                    }
                }
            }
            conclusionsPanel = new JPanel();
            {
                add(getConclusionsPanel());
                conclusionsPanel.setBounds(12, 206, 637, 97);
                conclusionsPanel.setLayout(null);
                conclusionsPanel
                                .setBorder(BorderFactory
                                                .createTitledBorder("3: State Your Conclusions"));
                preamble = new JLabel();
                conclusionsPanel.add(getPreamble());
                preamble.setText("My experiments show that my hypothesis was ");
                preamble.setBounds(5, 29, 309, 19);
                ComboBoxModel correctnessModel = new DefaultComboBoxModel<String>(correct);
                correctness = new JComboBox<String>();
                {
                    conclusionsPanel.add(getCorrectness());
                    correctness.setModel(correctnessModel);
                    correctness.setBounds(320, 25, 104, 26);
                    middle = new JLabel();
                    conclusionsPanel.add(middle);
                    middle.setText("because the ");
                    middle.setBounds(5, 61, 85, 19);
                    // Uses the same outcomes array as the hypothesis but a separate model, so
                    // picking a value here does not change step 1.
                    ComboBoxModel conclusionOutcomeVariableModel = new DefaultComboBoxModel<String>(outcomes);
                    conclusionOutcomeVariable = new JComboBox<String>();
                    {
                        conclusionsPanel.add(getConclusionOutcomeVariable());
                        conclusionOutcomeVariable.setModel(conclusionOutcomeVariableModel);
                        conclusionOutcomeVariable.setBounds(96, 54, 94, 26);
                        ComboBoxModel conclusionComparatorModel = new DefaultComboBoxModel<String>(comparators);
                        conclusionComparator = new JComboBox<String>();
                        {
                            conclusionsPanel.add(getConclusionComparator());
                            conclusionComparator.setModel(conclusionComparatorModel);
                            conclusionComparator.setBounds(196, 54, 107, 26);
                            conclusionsVariableValues = new JLabel();
                            conclusionsPanel.add(getConclusionsVariableValues());
                            // Filled by actionPerformed with the variable name plus its direction,
                            // mirroring the hypothesis choice.
                            conclusionsVariableValues.setText("");
                            conclusionsVariableValues.setBounds(315, 58, 305, 22);
                            // No listener is attached to this button in this class;
                            // getConclusionSubmit exposes it.
                            conclusionSubmit = new JButton();
                            conclusionsPanel.add(getConclusionSubmit());
                            conclusionSubmit.setText("Submit");
                            conclusionSubmit.setBounds(506, 26, 114, 26);
                        }
                    }
                }
            }

            history.setText("");
            history.setBounds(404, 142, 515, 145);
            history.setEditable(false);
            history.setPreferredSize(new java.awt.Dimension(515, 145));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getter returns the live component held in its field, so callers can attach listeners or
     * read selections directly.
     */
    public JTable getTrials()
    {
        return trials;
    }

    public JTextArea getHistory()
    {
        return history;
    }

    public JTextField getCommands()
    {
        return commands;
    }

    public JButton getSubmit()
    {
        return submit;
    }

    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * Enter is acted on at release; doClick fires the Submit button's action listeners, and this
     * panel's own actionPerformed ignores that source, so handling a submission depends on
     * listeners added through getSubmit().
     */
    public void keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            submit.doClick();
    }

    public void keyTyped(KeyEvent e)
    {

    }

    /**
     * Appends one line such as "1: **Mikey** says: hello" and bumps the counter; an empty text is
     * skipped without using a number, and a null text throws at the equals call.
     */
    public void addToConversation(String speaker, String text)
    {
        if (text.equals(""))
            return;

        history.append(line + ": **" + speaker + "** says: " + text + "\n");
        line++;
    }

    /**
     * Only targetVariable events are handled. Choosing "surface type" (index 2) sets the
     * hypothesis label to "from smooth to rough" and the conclusion label to "surface type from
     * smooth to rough"; choosing the blank entry leaves the first label empty and the second a
     * single space.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == targetVariable)
        {
            hypothesisVariableValues.setText(variableValues[targetVariable.getSelectedIndex()]);
            conclusionsVariableValues.setText(targetVariable.getSelectedItem().toString()
                            + " "
                            + variableValues[targetVariable.getSelectedIndex()]);
        }
    }


    public JScrollPane getTextScroll()
    {
        return textScroll;
    }


    public JPanel getHypothesisPanel()
    {
        return hypothesisPanel;
    }


    public JComboBox getTargetVariable()
    {
        return targetVariable;
    }


    public JComboBox getOutcomeVariable()
    {
        return outcomeVariable;
    }


    public JComboBox getComparator()
    {
        return comparator;
    }


    public JPanel getConclusionsPanel()
    {
        return conclusionsPanel;
    }


    public JLabel getPreamble()
    {
        return preamble;
    }


    public JComboBox getCorrectness()
    {
        return correctness;
    }


    public JComboBox getConclusionOutcomeVariable()
    {
        return conclusionOutcomeVariable;
    }


    public JComboBox getConclusionComparator()
    {
        return conclusionComparator;
    }


    public JLabel getHypothesisVariableValues()
    {
        return hypothesisVariableValues;
    }


    public JLabel getConclusionsVariableValues()
    {
        return conclusionsVariableValues;
    }


    public JButton getConclusionSubmit()
    {
        return conclusionSubmit;
    }

}

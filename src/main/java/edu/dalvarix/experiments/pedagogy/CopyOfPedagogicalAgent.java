/*
 * Connects the inclined-plane experiment window to a script-driven task guide that leads a student
 * through an inquiry. The constructor copies controls from the window into static fields,
 * registers this object as their action listener, and loads the Inquiry.xml script into a
 * TextFieldGuide. Each button press or hypothesis choice then reaches actionPerformed, which turns
 * it into a task string sent to the guide. advanceConversation then runs any system steps that
 * become live and posts their prompts to the conversation panel. All UI references are static, so
 * every instance shares them and the last agent constructed sets them.
 */
package edu.dalvarix.experiments.pedagogy;

import edu.dalvarix.experiments.inclinedplane.controller.SimulationController;
import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneExperimentComboBoxJPanel;
import edu.wpi.cetask.Plan;
import edu.wpi.cetask.Task;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A Pedagogical Agent is a monitor between user and the experiment */

public class CopyOfPedagogicalAgent implements ActionListener, ChangeListener {
	/**
	 * Static like the fields below: assigned by the constructor and shared by every instance and
	 * by the static highlight methods.
	 */
	public static InclinedPlaneExperimentComboBoxJPanel mainGui = null;
	/**
	 * The constructor overwrites this with the URL of Inquiry.xml found on the class path before
	 * loading the script, so this initial path is never passed to load.
	 */
	public static String SCRIPT_URI = "edu/dalvarix/experiments/pedagogy/Inquiry.xml";
	protected TextFieldGuide taskGuide;

	/**
	 * Set once the PerformExperiment task has been issued; startExperiment checks it so that task
	 * is issued at most once per instance.
	 */
	protected boolean begin = false;
	
	// simulator parts
	public static JComboBox leftRampSurfaceComboBox;
	public static JComboBox leftRampAngleComboBox;
	public static JComboBox ballTypeComboBox;
	public static JComboBox runLengthComboBox;
	public static JButton runButton;
	public static JButton resetButton;
		
	// dialogue parts
	public static JButton submitButton;
	public static JButton conclusionsButton;
	public static JTextArea historyText;
	public static JTextField commandText;
	public static JTable trialTable;
	public static JComboBox hypothesisTarget;
	public static JComboBox hypothesisComparator;
	public static JComboBox hypothesisOutcome;

	public static JComboBox conclusionCorrect;
	public static JComboBox conclusionOutcome;
	public static JComboBox conclusionComparator;
	
	// simulator back-end
	public static SimulationController simController;
	public static InclinedPlaneModel simModel;
	
	/**
	 * Maps the names "surface type", "steepness", "ball type" and "run length" to their simulator
	 * combo boxes for highlightControl and clearHighlight; only the constructor fills it.
	 */
	private static HashMap<String, JComponent> controlMap;
	
	public CopyOfPedagogicalAgent(InclinedPlaneExperimentComboBoxJPanel gui, 
			SimulationController controller, InclinedPlaneModel model) {
		mainGui = gui;
		simController = controller;
		simModel = model;
		
		// remember relevant UI elements
		leftRampSurfaceComboBox = 
			mainGui.getInclinedPlaneExperimentJPanel().getLeftRampTypeComboBox();
		leftRampAngleComboBox =
			mainGui.getInclinedPlaneExperimentJPanel().getLeftRampSteepnessComboBox();
		ballTypeComboBox =
			mainGui.getInclinedPlaneExperimentJPanel().getBallTypeComboBox();
		runLengthComboBox =
			mainGui.getInclinedPlaneExperimentJPanel().getRunLengthComboBox();
		runButton =
			mainGui.getSimulationControlJPanel1().getRunButton();
		resetButton = 
			mainGui.getSimulationControlJPanel1().getResetButton();
		historyText = mainGui.getPedagogyPanel().getHistory();
		commandText = mainGui.getPedagogyPanel().getCommands();
		submitButton = mainGui.getPedagogyPanel().getSubmit();
		trialTable = mainGui.getPedagogyPanel().getTrials();
		hypothesisTarget = mainGui.getPedagogyPanel().getTargetVariable();
		hypothesisComparator = mainGui.getPedagogyPanel().getComparator();
		hypothesisOutcome = mainGui.getPedagogyPanel().getOutcomeVariable();
		
		conclusionComparator = mainGui.getPedagogyPanel().getConclusionComparator();
		conclusionOutcome = mainGui.getPedagogyPanel().getConclusionOutcomeVariable();
		conclusionCorrect = mainGui.getPedagogyPanel().getCorrectness();
		conclusionsButton = mainGui.getPedagogyPanel().getConclusionSubmit();
		// register listener methods
		registerListening();
				
		// set up plip engine and testing scripts.
		taskGuide = new TextFieldGuide(null, mainGui.getPedagogyPanel());
		
		// getResource with a bare name resolves against Guide's package, so Inquiry.xml must sit
		// beside the Guide class. If it is absent, url is null and toString() throws, ending
		// construction before the script loads.
		URL url = Guide.class.getResource("Inquiry.xml");
		SCRIPT_URI = url.toString();
		System.err.println("Filename = "+SCRIPT_URI);
		
		// init plip engine to start
		taskGuide.load(SCRIPT_URI);
		
		// init map of parameter name's
		controlMap = new HashMap<>();
		// The map is filled last, so the static highlight methods work only after some constructor
		// has run to its end.
		controlMap.put("surface type", leftRampSurfaceComboBox);
		controlMap.put("steepness", leftRampAngleComboBox);
		controlMap.put("ball type", ballTypeComboBox);
		controlMap.put("run length", runLengthComboBox);
	}
	
	
	/**
	 * The constructor calls this once. Each further call adds this listener again, and every event
	 * would then be handled once more.
	 */
	public void registerListening () {
		leftRampAngleComboBox.addActionListener(this);
		leftRampSurfaceComboBox.addActionListener(this);
		ballTypeComboBox.addActionListener(this);
		runLengthComboBox.addActionListener(this);		
		runButton.addActionListener(this);
		resetButton.addActionListener(this);
		submitButton.addActionListener(this);
		hypothesisTarget.addActionListener(this);
		hypothesisComparator.addActionListener(this);
		hypothesisOutcome.addActionListener(this);
		
		conclusionComparator.addActionListener(this);
		conclusionOutcome.addActionListener(this);
		conclusionCorrect.addActionListener(this);
		conclusionsButton.addActionListener(this);
	}
	
	
	/**
	 * Reports the current left-ramp and ball settings to the guide as a finished SetupTrial step,
	 * in the order angle, run length, surface, ball. For choices 40, 60, Rough and Rubber the
	 * string is "SetupTrial / '40' / '60' / 'Rough' / 'Rubber'". Every combo needs a selection,
	 * since getSelectedItem() is dereferenced. Unlike reset and conclusions, this method does not
	 * call advanceConversation afterwards.
	 */
	public void processRunExperiment() {
		String angle = leftRampAngleComboBox.getSelectedItem().toString();
		String start = runLengthComboBox.getSelectedItem().toString();
		String friction = leftRampSurfaceComboBox.getSelectedItem().toString();
		String ball = ballTypeComboBox.getSelectedItem().toString();
		
		String query = "SetupTrial / '"+angle+"' / '"+start+"' / '"+friction+"' / '"+ball+"'";
		System.err.println("Sent query to done: " + query);
		taskGuide.done(query);
	}
		
	public void advanceConversation() {
		// HACK: extracted from main loop
		// repeat while system tasks are executed
		while (true) {
			boolean match = false;

			// show top-level of conversation 
			Plan f = taskGuide.engine.getFocus();
			if (f == null) {
				return;
			}
			else {
				Plan top = taskGuide.engine.getTop(f);
				if (top==null)
					return;
				List<Plan> descendents = top.getLiveDescendants();
				System.err.println("At: "+top.getGoal().toString() 
						+ "  Current live tasks from toplevel: " 
						+ descendents.toString());

				// The descendant list is read once before this loop, so steps made live by these
				// executions are only picked up on the next pass.
				for (Plan p : descendents) {
					if (Guide.isSystem(p)) {
						match = true;
						taskGuide.execute(p);
						taskGuide.next("");
						// see if prompt message 
						String prompt = p.getGoal().getProperty("@prompt");
						// Only goals with an @prompt property are echoed to the student, by that
						// prompt.
						if (prompt != null) {
							respondToUser(prompt);						
						}
					}
				}
				if (!match) {
					return;
				}
			}
		}
	}	
	
	/**
	 * Reports the reset to the guide as a finished ResetRamp step, then runs whatever system steps
	 * follow.
	 */
	public void processResetExperiment() {
		String query = "ResetRamp";
		
		System.err.println("Sent query to done (process reset experiment): " + query);
		taskGuide.done(query);
	
		advanceConversation();
	}
	
	
	public void processConclusions() {
		String outcome = conclusionOutcome.getSelectedItem().toString();
		String comparator = conclusionComparator.getSelectedItem().toString();
		String correct = conclusionCorrect.getSelectedItem().toString();
		// The arguments go in the order correctness, outcome, comparator, which differs from the
		// order the fields are read above.
		String query = "SelectConclusions / '"+correct+"' / '"+outcome+"' / '"+comparator+"'";
		
		System.err.println("Sent query to done (process conclusions): " + query);
		taskGuide.done(query);
		
		advanceConversation();		
	}
	
	
	/** Processes user utterance */
	public String processUserUtterance(String utterance) {
		String response = "??";
		
		// The literal "begin" starts the experiment in its 'no' form without consulting the guide.
		// Any other text goes to processCommand, and the guide's last response is returned.
		if (utterance.equals("begin")) {
			startExperiment(false);
			response = "Great! Let's begin.";
		}
		else {
			try {
				taskGuide.processCommand(utterance);
				// get response (there should be exactly one)
				response = taskGuide.getLastResponse();
			} catch (Throwable ex) {
				// Any Throwable from the guide is logged and replaced by a fixed reply, so the
				// caller always gets something to show.
				response = "Help, I'm broken!!";
				System.err.println(ex.getLocalizedMessage());
				ex.printStackTrace();
			}
		}

		return response;
	}
	
	
	public void respondToUser(String r) {
		// Appends r to the conversation panel under the agent's speaker name.
		mainGui.getPedagogyPanel().addToConversation("Mikey", r);
	}
	
	
	public void checkHypothesisAdvance() {
		// The focus must be non-null here, since getGoal() is called on it before advancing.
		Plan t = taskGuide.engine.getFocus();
		Task goal = t.getGoal();
		System.err.println("Current goal: "+ goal.toString());
		
		// move to next stage
		advanceConversation();
	
	}
	
	
	public static void highlightControl(String name, Color c) {
		// tell control to show border glow to stand out to student
		JComponent component = controlMap.get(name);
		System.err.println("Highlight: "+name+"  comp: "+component);
		// name must be one of controlMap's four keys, or the lookup yields null and setBorder
		// throws. The 2-pixel square-cornered line border replaces whatever border the combo box
		// had.
		component.setBorder(new LineBorder(c,2,false));
	}
	
	
	public static void clearHighlight(String name) {
		JComponent component = controlMap.get(name);
		// Leaves the combo box with no border at all, not the one it had before highlighting.
		component.setBorder(null);
	}
	
	
	private void startExperiment(boolean propose) {
		// Issues the top-level PerformExperiment task once; whichever trigger comes first fixes
		// its argument. Typing "begin" gives 'no', and any experiment control gives 'yes', as in
		// "PerformExperiment / 'yes' / ". next("") then moves the guide past that task.
		if (begin) return;
		
		String value = propose ? "yes" : "no";
		taskGuide.task("PerformExperiment / '" + value + "'" + " / ");
		taskGuide.next("");
		begin = true;				
	}
	
	// --------------------------------------------------------------------------------
	// Action Listeners
	
	public void actionPerformed(ActionEvent e) {

		// Each source matches at most one branch. The ramp, ball, run-length and conclusion combo
		// boxes also send events here but match none, so their choices are read only when Run or
		// the conclusions button is pressed. For Submit, the reply is computed first, but the
		// student's line is added to the conversation before it.
		if (e.getSource()==submitButton) {
			// process user utterance!
			String command = commandText.getText();
			String reply = processUserUtterance(command);
			mainGui.getPedagogyPanel().addToConversation("User", command);
			
			respondToUser(reply);
			
			commandText.setText(""); //delete after command processed
			
			advanceConversation(); // HACK
		}
		
		// Run and the conclusions button start the experiment in its 'yes' form if the student has
		// not typed "begin" yet; reset does not start it.
		if (e.getSource()==runButton) {
	
			startExperiment(true);			
			processRunExperiment();
		}
		
		if (e.getSource()==conclusionsButton) {	
			startExperiment(true);			
			processConclusions();
		}

		
		if (e.getSource()==resetButton) {	
			processResetExperiment();
		}
		
		// The chosen comparator is reported only while a SelectComparator step is live under the
		// top-level plan. Otherwise the choice is not passed on, but the conversation still
		// advances. The guide's reply to the done command is discarded. The outcome and target
		// combos below follow the same pattern with their own step names.
		if (e.getSource()==hypothesisComparator) {
			startExperiment(true);			
			Plan t = taskGuide.engine.getTop(taskGuide.engine.getFocus());
			List<Plan> p = t.getLiveDescendants();
			for (Plan task : p) {
				if (task.getGoal().getType().getId().equals("SelectComparator")) {
					processUserUtterance("done SelectComparator / '"+hypothesisComparator.getSelectedItem().toString()+"'");
				}				
			}
			
			checkHypothesisAdvance();
		}
		
		if (e.getSource()==hypothesisOutcome) {
			startExperiment(true);			
			Plan t = taskGuide.engine.getTop(taskGuide.engine.getFocus());
			List<Plan> p = t.getLiveDescendants();
			for (Plan task : p) {
				if (task.getGoal().getType().getId().equals("SelectOutcomeVar")) {
					processUserUtterance("done SelectOutcomeVar / '"+hypothesisOutcome.getSelectedItem().toString()+"'");
				}				
			}
			
			checkHypothesisAdvance();
		}
		
		if (e.getSource()==hypothesisTarget) {
			startExperiment(true);
			Plan t = taskGuide.engine.getTop(taskGuide.engine.getFocus());
			List<Plan> p = t.getLiveDescendants();
			for (Plan task : p) {
				if (task.getGoal().getType().getId().equals("SelectIndependentVar")) {
					processUserUtterance("done SelectIndependentVar / '"+hypothesisTarget.getSelectedItem().toString()+"'");
				}				
			}
			
			checkHypothesisAdvance();
			
			return;
		}
	
	}
	
	public void stateChanged(ChangeEvent arg0) {
		
	}
}

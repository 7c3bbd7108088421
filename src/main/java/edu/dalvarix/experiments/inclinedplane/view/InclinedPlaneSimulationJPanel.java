/*
 * Shows the simulation's distance rolled and elapsed time as two label pairs in a two-by-two grid.
 * It refreshes them from an InclinedPlaneModel whenever that model reports a change. Only the
 * constructor that takes a model registers this panel as a listener, which is what makes
 * modelChangeEvent run.
 */
package edu.dalvarix.experiments.inclinedplane.view;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.simulation.model.ModelChangeListener;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class InclinedPlaneSimulationJPanel extends JPanel implements ModelChangeListener {
	private JLabel rollDistanceLabel;
	private JLabel rollDistanceField;
	private JLabel timeField;
	private JLabel timeLabel;
	private InclinedPlaneModel model;
	
	/**
	* Main method to display this JPanel inside a new JFrame.
	*/
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.getContentPane().add(new InclinedPlaneSimulationJPanel());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * The model here is created after the labels and is not listened to, so the fields keep
	 * showing 0.0m and 0.0s.
	 */
	public InclinedPlaneSimulationJPanel() {
		super();
		initGUI();
		model = new InclinedPlaneModel();
	}
	
	public InclinedPlaneSimulationJPanel(InclinedPlaneModel m) {
		model = m;
		model.addModelChangeListener(this);
		initGUI();		
	}
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout(2, 2);
			thisLayout.setColumns(2);
			thisLayout.setHgap(5);
			thisLayout.setVgap(5);
			thisLayout.setRows(2);
			this.setLayout(thisLayout);
			this.setPreferredSize(new java.awt.Dimension(400, 57));
			{
				rollDistanceLabel = new JLabel();
				this.add(rollDistanceLabel);				
				rollDistanceLabel.setText("Distance Rolled (m):");
				rollDistanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
			}
			{
				rollDistanceField = new JLabel();
				this.add(this.getRollDistanceField());
				rollDistanceField.setText("0.0m");
			}
			{
				timeLabel = new JLabel();
				this.add(this.getTimeLabel());
				timeLabel.setText("Time (seconds):");
				timeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
			}
			{
				timeField = new JLabel();
				this.add(this.getTimeField());
				timeField.setText("0.0s");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public JLabel getRollDistanceField() {
		return rollDistanceField;
	}

	public JLabel getTimeLabel() {
		return timeLabel;
	}

	public JLabel getTimeField() {
		return timeField;
	}

	public void modelChangeEvent(Object o) {
		// The #.0 pattern gives one decimal and no forced leading digit: 2.36 becomes 2.4 and 0.4
		// becomes .4; unlike the initial text, no unit suffix is added.
		DecimalFormat format = new DecimalFormat("#.0");
		this.getTimeField().setText(format.format(model.getCurrentTime()));
		// Distance is rounded to a whole number first, so 3.6 shows as 4 and 3.4 as 3.
		this.getRollDistanceField().setText(Long.toString(Math.round(model.getDistanceRolledFromIncline())));
		// Revalidates and repaints both labels so the new text is laid out and drawn.
		this.getTimeField().validate();
		this.getTimeField().repaint();
		getRollDistanceField().validate();
		getRollDistanceField().repaint();
		
	}
}

/*
 * Builds a three-row Swing form for an inclined-plane experiment. The first row sets the left
 * ramp's steepness and surface, the second does the same for the right ramp, and the third sets
 * the ball's run length and type. The constructor runs initGUI once, and it creates every control
 * and nests it in its row. The class attaches no listeners of its own, so other code reaches the
 * sliders, read-only text fields and combo boxes through the getters and keeps the displayed
 * numbers in step. A main method shows the panel alone in a frame.
 */
package edu.dalvarix.experiments.inclinedplane.view;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class InclinedPlaneSliderJPanel extends JPanel {
	private JSlider inclineAngleSlider;
	private JTextField rightRampAngleField;
	private JLabel rightRampTypeLabel;
	private JComboBox rightRampType;
	private JPanel rightRampTypePanel;
	private JPanel leftRampPanel;
	private JSlider rightRampSlider;
	private JLabel rightRampLabel;
	private JPanel ballPropertiesPanel;
	private JPanel rightRampPropertiesPanel;
	private JPanel leftRampPropertiesPanel;
	private JPanel ballTypePanel;
	private JLabel rampTypeLabel;
	private JLabel ballTypeLabel;
	private JLabel ballPositionLabel;
	private JLabel inclineAngleLabel;
	private JTextField ballPositionTextField;
	private JTextField inclineAngleTextField;
	private JComboBox rampTypeComboBox;
	private JComboBox ballTypeComboBox;
	private JSlider ballStartPositionSlider;

	/**
	 * Opens the panel alone in a packed frame for a quick look; closing it disposes the frame
	 * rather than exiting the JVM directly.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.getContentPane().add(new InclinedPlaneSliderJPanel());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);		
	}
	
	public InclinedPlaneSliderJPanel(){
		initGUI();
	}
	
	/**
	 * Builds the whole control tree in one pass. Any exception is printed and swallowed, so a
	 * failure part-way leaves the panel holding only the controls added before it.
	 */
	private void initGUI() {
		try {
			// Three rows and one column: each of the three property panels below fills one
			// equal-height row, with 20 pixels between rows. The setColumns and setRows calls
			// repeat the values already passed to the constructor.
			GridLayout thisLayout = new GridLayout(3, 1);
			thisLayout.setColumns(1);
			thisLayout.setHgap(5);
			thisLayout.setVgap(20);
			thisLayout.setRows(3);
			setLayout(thisLayout);
			// This fixed preferred size overrides the size GridLayout would compute from the
			// children, so pack() in main yields 782 by 238 whatever sizes the children ask for
			// below.
			this.setPreferredSize(new java.awt.Dimension(782, 238));
			{
				leftRampPropertiesPanel = new JPanel();
				// With rows set to 1, GridLayout ignores the column count and makes one column per
				// child, so the four children added below sit side by side in equal-width cells.
				// Their preferred sizes only feed the row's own preferred size (the largest width
				// and height among them), not the cell widths.
				GridLayout rampPanelLayout = new GridLayout(1, 1);
				rampPanelLayout.setColumns(1);
				rampPanelLayout.setHgap(5);
				rampPanelLayout.setVgap(5);
				leftRampPropertiesPanel.setLayout(rampPanelLayout);
				add(leftRampPropertiesPanel);
				leftRampPropertiesPanel.setPreferredSize(new java.awt.Dimension(782, 60));
				{
					inclineAngleLabel = new JLabel();
					leftRampPropertiesPanel.add(inclineAngleLabel);
					// Wrapping the text in html lets the label break onto several lines inside its
					// narrow cell.
					inclineAngleLabel.setText("<html>Left Ramp Steepness (degrees)</html>");
					inclineAngleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
					inclineAngleLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				}
				{
					inclineAngleSlider = new JSlider();
					leftRampPropertiesPanel.add(inclineAngleSlider);
					// A new JSlider runs 0 to 100 with value 50. Narrowing it to 20..60 keeps 50
					// in range, so the slider's starting value matches the "50" put in the text
					// field below. Major ticks every 10 from the minimum give the labels 20, 30,
					// 40, 50 and 60.
					inclineAngleSlider.setMinimum(20);
					inclineAngleSlider.setMaximum(60);
					inclineAngleSlider.setPreferredSize(new java.awt.Dimension(287, 47));
					inclineAngleSlider.setToolTipText("Change the angles of the ramp.");
					inclineAngleSlider.setMajorTickSpacing(10);
					inclineAngleSlider.setPaintTicks(true);
					inclineAngleSlider.setMinorTickSpacing(5);
					inclineAngleSlider.setPaintLabels(true);
				}
				{
					inclineAngleTextField = new JTextField();
					leftRampPropertiesPanel.add(inclineAngleTextField);
					// Read-only display of the angle; nothing in this class copies the slider
					// value into it.
					inclineAngleTextField.setEditable(false);
					inclineAngleTextField.setText("50");
					inclineAngleTextField.setPreferredSize(new java.awt.Dimension(26, 85));
				}
				{
					leftRampPanel = new JPanel();
					leftRampPropertiesPanel.add(leftRampPanel);
					leftRampPanel.setPreferredSize(new java.awt.Dimension(212, 85));
					{
						rampTypeLabel = new JLabel();
						leftRampPanel.add(rampTypeLabel);
						rampTypeLabel.setText("Left Ramp Type:");
						rampTypeLabel.setPreferredSize(new java.awt.Dimension(138, 30));
						rampTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
						rampTypeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
					}
					{
						// Left ramp surface choices; DefaultComboBoxModel selects the first entry,
						// Smooth, at the start.
						ComboBoxModel rampTypeComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Smooth", "Rough" });
						rampTypeComboBox = new JComboBox();
						leftRampPanel.add(rampTypeComboBox);
						rampTypeComboBox.setModel(rampTypeComboBoxModel);
						rampTypeComboBox.setPreferredSize(new java.awt.Dimension(73, 26));
					}
				}
			}				
			{
				rightRampPropertiesPanel = new JPanel();
				// Same one-row grid as the left ramp row, so its four children share the width
				// equally.
				GridLayout rightRampPropertiesPanelLayout = new GridLayout(1, 1);
				rightRampPropertiesPanelLayout.setColumns(1);
				rightRampPropertiesPanelLayout.setHgap(5);
				rightRampPropertiesPanelLayout.setVgap(5);
				rightRampPropertiesPanel.setLayout(rightRampPropertiesPanelLayout);
				add(rightRampPropertiesPanel);
				{
					rightRampLabel = new JLabel();
					rightRampPropertiesPanel.add(rightRampLabel);
					rightRampLabel.setText("<html>Right Ramp Steepness (degrees)</html>");
					rightRampLabel.setHorizontalAlignment(SwingConstants.RIGHT);
					rightRampLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				}
				{
					rightRampSlider = new JSlider();
					rightRampPropertiesPanel.add(rightRampSlider);
					rightRampSlider.setMinorTickSpacing(5);
					rightRampSlider.setMajorTickSpacing(10);
					// Same 20..60 range and tick spacing as the left ramp slider, so both ramps
					// offer the same angles and both start at 50.
					rightRampSlider.setMaximum(60);
					rightRampSlider.setMinimum(20);
					rightRampSlider.setPaintTicks(true);
					rightRampSlider.setPaintLabels(true);
					rightRampSlider.setPreferredSize(new java.awt.Dimension(233, 46));
				}
				{
					rightRampAngleField = new JTextField();
					rightRampPropertiesPanel.add(rightRampAngleField);
					rightRampAngleField.setText("50");
					rightRampAngleField.setPreferredSize(new java.awt.Dimension(96, 50));
					rightRampAngleField.setEditable(false);
				}
				{
					rightRampTypePanel = new JPanel();
					rightRampPropertiesPanel.add(rightRampTypePanel);
					rightRampTypePanel.setPreferredSize(new java.awt.Dimension(137, 56));
					{
						rightRampTypeLabel = new JLabel();
						rightRampTypePanel.add(rightRampTypeLabel);
						rightRampTypeLabel.setText("Right Ramp Type:");
					}
					{
						ComboBoxModel rightRampTypeModel = 
							new DefaultComboBoxModel(
									new String[] { "Smooth", "Rough" });
						rightRampType = new JComboBox();
						// The getter returns the field assigned on the line above. Setting the
						// model after the box is added still replaces the Smooth/Rough choices it
						// shows.
						rightRampTypePanel.add(getRightRampType());
						rightRampType.setModel(rightRampTypeModel);
					}
				}					
			}
			{
				ballPropertiesPanel = new JPanel();
				GridLayout ballPropertiesPanelLayout = new GridLayout(1, 1);
				ballPropertiesPanelLayout.setColumns(1);
				ballPropertiesPanelLayout.setHgap(5);
				ballPropertiesPanelLayout.setVgap(5);
				ballPropertiesPanel.setLayout(ballPropertiesPanelLayout);
				add(ballPropertiesPanel);
				ballPropertiesPanel.setPreferredSize(new java.awt.Dimension(516, 34));
				{
					ballPositionLabel = new JLabel();
					ballPropertiesPanel.add(ballPositionLabel);
					ballPositionLabel.setText("Ball run length (percent)");
					ballPositionLabel.setHorizontalAlignment(SwingConstants.TRAILING);						
					ballPositionLabel.setPreferredSize(new java.awt.Dimension(172, 66));
				}
				{
					ballStartPositionSlider = new JSlider();
					ballPropertiesPanel.add(ballStartPositionSlider);
					ballStartPositionSlider.setToolTipText("Changes the start position of the ball on the ramp.");
					ballStartPositionSlider.setPaintLabels(true);
					ballStartPositionSlider.setPaintTicks(true);
					ballStartPositionSlider.setMinorTickSpacing(10);
					ballStartPositionSlider.setMajorTickSpacing(20);
					// Only the minimum is set, so the range is 20 to JSlider's default maximum of
					// 100. The starting value stays 50, matching the text field, and major ticks
					// every 20 label 20, 40, 60, 80 and 100.
					ballStartPositionSlider.setMinimum(20);
					ballStartPositionSlider.setPreferredSize(new java.awt.Dimension(216, 66));
				}
				{
					ballPositionTextField = new JTextField();
					ballPropertiesPanel.add(ballPositionTextField);
					ballPositionTextField.setEditable(false);
					ballPositionTextField.setText("50");
					ballPositionTextField.setPreferredSize(new java.awt.Dimension(105, 49));
				}
				{
					ballTypePanel = new JPanel();
					ballPropertiesPanel.add(ballTypePanel);
					// The 16-pixel preferred width does not narrow this cell, because the row's
					// GridLayout gives every child an equal share.
					ballTypePanel.setPreferredSize(new java.awt.Dimension(16, 66));
					{
						ballTypeLabel = new JLabel();
						ballTypePanel.add(ballTypeLabel);
						ballTypeLabel.setText("Ball Type:");
						ballTypeLabel.setPreferredSize(new java.awt.Dimension(65, 19));
					}
					{
						// Ball choices; Rubber is selected at the start.
						ComboBoxModel ballTypeComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Rubber", "Golf" });
						ballTypeComboBox = new JComboBox();
						ballTypePanel.add(ballTypeComboBox);
						ballTypeComboBox.setModel(ballTypeComboBoxModel);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * The getters hand out the live controls themselves, so callers can attach listeners and write
	 * values directly. Some names differ from their fields: getBallStartPositionTextField returns
	 * ballPositionTextField and getRightRampAngleSlider returns rightRampSlider.
	 */
	public JSlider getInclineAngleSlider() {
		return inclineAngleSlider;
	}
	public JSlider getBallStartPositionSlider() {
		return ballStartPositionSlider;
	}

	public JTextField getBallStartPositionTextField() {
		return ballPositionTextField;
	}

	public JTextField getInclineAngleTextField() {
		return inclineAngleTextField;
	}
	
	public JComboBox getRampTypeComboBox() {
		return rampTypeComboBox;
	}
	
	public JComboBox getBallTypeComboBox() {
		return ballTypeComboBox;
	}
	
	public JSlider getRightRampAngleSlider(){
		return rightRampSlider;
	}
		
	
	
	
	public JComboBox getRightRampType() {
		return rightRampType;
	}
	
	public JTextField getRightRampAngleField(){
		return rightRampAngleField;
	}
	
}

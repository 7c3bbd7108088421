/*
 * Builds a form of drop-down choices for an inclined-plane experiment and hands each box out
 * through a getter, so other code can read or listen to the selections; nothing here reacts to a
 * choice itself. The constructor runs initGUI once, which stacks three bordered sections in a
 * one-column grid: the left ramp's steepness and surface, a right-ramp section created hidden, and
 * the ball's type and run length. Each box gets a DefaultComboBoxModel of two fixed strings, so
 * its first entry is selected until the user or a caller changes it.
 */
package edu.dalvarix.experiments.inclinedplane.view;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class InclinedPlaneComboBoxJPanel extends JPanel {
	private JLabel rightRampTypeLabel;
	private JComboBox rightRampType;
	private JPanel rightRampTypePanel;
	private JPanel leftRampPanel;
	private JLabel rightRampLabel;
	private JPanel ballPropertiesPanel;
	private JPanel rightRampPropertiesPanel;
	private JPanel runLengthPanel;
	private JPanel leftRampSteepnessPanel;
	private JPanel rightRampPanel;
	private JComboBox runLengthComboBox;
	private JComboBox rightRampSteepnessComboBox;
	private JComboBox leftRampSteepnessComboBox;
	private JPanel leftRampPropertiesPanel;
	private JPanel ballTypePanel;
	private JLabel rampTypeLabel;
	private JLabel ballTypeLabel;
	private JLabel ballPositionLabel;
	private JLabel inclineAngleLabel;
	private JComboBox rampTypeComboBox;
	private JComboBox ballTypeComboBox;

	/**
	* Main method to display this JPanel inside a new JFrame.
	*/
	public static void main(String[] args) {
		// Stand-alone preview: builds the panel on the calling thread and packs the frame around
		// the panel's fixed preferred size.
		JFrame frame = new JFrame();
		frame.getContentPane().add(new InclinedPlaneComboBoxJPanel());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
	
	public InclinedPlaneComboBoxJPanel() {
		super();
		initGUI();
	}
	
	private void initGUI() {
		try {
			// Three rows by one column give each section a full-width row of equal height; the
			// setColumns and setRows calls below restate the constructor's values.
			GridLayout thisLayout = new GridLayout(3, 1);
			thisLayout.setColumns(1);
			thisLayout.setHgap(5);
			thisLayout.setVgap(20);
			thisLayout.setRows(3);
			this.setLayout(thisLayout);
			// A fixed preferred size replaces what the grid would compute from its children, so
			// the preferred sizes set on the sections below do not change this panel's own
			// preferred size.
			this.setPreferredSize(new Dimension(436, 161));
			{
				leftRampPropertiesPanel = new JPanel();
				// A one-row grid adds a column for each child: with the two sub-panels added
				// below, columns come out as (2 + 1 - 1) / 1 = 2, so steepness and surface sit
				// side by side in equal-width cells, and the sub-panels' own preferred sizes do
				// not set those widths.
				GridLayout leftRampPropertiesPanelLayout = new GridLayout(1, 1);
				leftRampPropertiesPanelLayout.setColumns(1);
				leftRampPropertiesPanelLayout.setHgap(5);
				leftRampPropertiesPanelLayout.setVgap(5);
				leftRampPropertiesPanel.setLayout(leftRampPropertiesPanelLayout);
				this.add(leftRampPropertiesPanel);
				leftRampPropertiesPanel.setPreferredSize(new java.awt.Dimension(782, 60));
				leftRampPropertiesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
				{
					leftRampSteepnessPanel = new JPanel();
					leftRampPropertiesPanel.add(leftRampSteepnessPanel);
					leftRampSteepnessPanel.setPreferredSize(new java.awt.Dimension(188, 66));
					{
						inclineAngleLabel = new JLabel();
						leftRampSteepnessPanel.add(inclineAngleLabel);
						inclineAngleLabel.setText("Steepness:");
						inclineAngleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
						inclineAngleLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					}
					{
						// A DefaultComboBoxModel built from an array selects its first item, so
						// this box starts on Low.
						ComboBoxModel leftRampSteepnessComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Low", "High" });
						// The field has to be assigned before the getter on the next line runs,
						// because that getter only returns this field.
						leftRampSteepnessComboBox = new JComboBox();
						leftRampSteepnessPanel.add(this.getLeftRampSteepnessComboBox());
						leftRampSteepnessComboBox.setModel(leftRampSteepnessComboBoxModel);
						leftRampSteepnessComboBox.setPreferredSize(new java.awt.Dimension(91, 29));
					}
				}
				{
					leftRampPanel = new JPanel();
					leftRampPropertiesPanel.add(leftRampPanel);
					leftRampPanel.setPreferredSize(new java.awt.Dimension(227, 36));
					{
						rampTypeLabel = new JLabel();
						leftRampPanel.add(rampTypeLabel);
						rampTypeLabel.setText("Surface Type:");
						rampTypeLabel.setPreferredSize(new java.awt.Dimension(100, 30));
						rampTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
						rampTypeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
					}
					{
						ComboBoxModel rampTypeComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Smooth", "Rough" });
						rampTypeComboBox = new JComboBox();
						leftRampPanel.add(rampTypeComboBox);
						rampTypeComboBox.setModel(rampTypeComboBoxModel);
						rampTypeComboBox.setPreferredSize(new java.awt.Dimension(100, 30));
					}
				}
			}
			{
				rightRampPropertiesPanel = new JPanel();
				// Hidden from creation and never shown here; the grid still reserves its middle
				// row, leaving a gap between the other two sections, and its boxes stay on their
				// first items, Smooth and Low, so callers reading them get those values unless
				// other code changes them.
				rightRampPropertiesPanel.setVisible(false);
				GridLayout rightRampPropertiesPanelLayout = new GridLayout(1, 1);
				rightRampPropertiesPanelLayout.setColumns(1);
				rightRampPropertiesPanelLayout.setHgap(5);
				rightRampPropertiesPanelLayout.setVgap(5);
				rightRampPropertiesPanel.setLayout(rightRampPropertiesPanelLayout);
				this.add(rightRampPropertiesPanel);
				rightRampPropertiesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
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
						rightRampTypePanel.add(this.getRightRampType());
						rightRampType.setModel(rightRampTypeModel);
					}
				}
				{
					rightRampPanel = new JPanel();
					rightRampPropertiesPanel.add(rightRampPanel);
					{
						rightRampLabel = new JLabel();
						rightRampPanel.add(rightRampLabel);
						rightRampLabel.setText("Right Ramp Steepness:");
						rightRampLabel.setHorizontalAlignment(SwingConstants.RIGHT);
						rightRampLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					}
					{
						ComboBoxModel rightRampSteepnessComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Low", "High" });
						rightRampSteepnessComboBox = new JComboBox();
						rightRampPanel.add(this.getRightRampSteepnessComboBox());
						rightRampSteepnessComboBox.setModel(rightRampSteepnessComboBoxModel);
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
				this.add(ballPropertiesPanel);
				ballPropertiesPanel.setPreferredSize(new java.awt.Dimension(516, 34));
				ballPropertiesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
				{
					ballTypePanel = new JPanel();
					ballPropertiesPanel.add(ballTypePanel);
					{
						ballTypeLabel = new JLabel();
						ballTypePanel.add(ballTypeLabel);
						ballTypeLabel.setText("Ball Type:");
						ballTypeLabel.setPreferredSize(new java.awt.Dimension(65, 19));
					}
					{
						ComboBoxModel ballTypeComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Rubber", "Golf" });
						ballTypeComboBox = new JComboBox();
						ballTypePanel.add(ballTypeComboBox);
						ballTypeComboBox.setModel(ballTypeComboBoxModel);
						ballTypeComboBox.setPreferredSize(new java.awt.Dimension(102, 31));
					}
				}
				{
					runLengthPanel = new JPanel();
					// FlowLayout with its defaults centres the label and box in one row and moves
					// the box to a new row if the cell is too narrow.
					FlowLayout runLengthPanelLayout = new FlowLayout();
					runLengthPanel.setLayout(runLengthPanelLayout);
					ballPropertiesPanel.add(runLengthPanel);
					{
						ballPositionLabel = new JLabel();
						runLengthPanel.add(ballPositionLabel);
						ballPositionLabel.setText("Run length:");
						ballPositionLabel.setPreferredSize(new java.awt.Dimension(82, 18));
						ballPositionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
						ballPositionLabel.setHorizontalTextPosition(SwingConstants.LEADING);
					}
					{
						ComboBoxModel runLengthComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Half Length", "Full Length" });
						runLengthComboBox = new JComboBox();
						runLengthPanel.add(runLengthComboBox);
						runLengthComboBox.setModel(runLengthComboBoxModel);
						runLengthComboBox.setPreferredSize(new java.awt.Dimension(103, 29));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the Surface Type box (Smooth or Rough) from the left ramp section.
	 */
	public JComboBox getLeftRampTypeComboBox() {
		return this.rampTypeComboBox;
	}
	public JComboBox getBallTypeComboBox() {
		return this.ballTypeComboBox;
	}
	
	/**
	 * Returns the Smooth/Rough box of the hidden right-ramp section.
	 */
	public JComboBox getRightRampType() {
		return rightRampType;
	}

	public JComboBox getLeftRampSteepnessComboBox() {
		return leftRampSteepnessComboBox;
	}
	public JComboBox getRightRampSteepnessComboBox() {
		return rightRampSteepnessComboBox;
	}

	/**
	 * Returns the box whose choices are the strings Half Length and Full Length.
	 */
	public JComboBox getRunLengthComboBox() {
		return runLengthComboBox;
	}
}

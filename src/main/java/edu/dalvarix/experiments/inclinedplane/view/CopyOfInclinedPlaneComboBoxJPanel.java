/*
 * Builds a Swing panel of labeled drop-down selectors for the left ramp's type and steepness, the
 * right ramp's type and steepness, the ball type and the run length, laid out as three bordered
 * rows. The constructor builds the whole component tree through initGUI, so every combo box exists
 * once construction returns. The public getters hand those same boxes to callers, which can read
 * the selections or attach listeners. A standalone main shows the panel alone in a frame.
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

public class CopyOfInclinedPlaneComboBoxJPanel extends javax.swing.JPanel {


	/**
	 * All widget fields stay null until initGUI assigns them; the getters below return these
	 * fields directly.
	 */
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
	 * DISPOSE_ON_CLOSE disposes only this frame when it is closed, and pack sizes the frame to the
	 * panel's fixed preferred size of 436 by 161.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.getContentPane().add(new CopyOfInclinedPlaneComboBoxJPanel());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	public CopyOfInclinedPlaneComboBoxJPanel() {
		super();
		initGUI();
	}

	/**
	 * Each brace block creates a container, adds it to its parent and then fills it. The order of
	 * the add calls fixes grid position: the left ramp row comes first, the right ramp row second
	 * and the ball row third.
	 */
	private void initGUI() {
		try {
			// setColumns(1) and setRows(3) restate the constructor's values. Because rows is
			// non-zero, rows governs the grid, and vgap 20 spaces the three rows apart.
			GridLayout thisLayout = new GridLayout(3, 1);
			thisLayout.setColumns(1);
			thisLayout.setHgap(5);
			thisLayout.setVgap(20);
			thisLayout.setRows(3);
			this.setLayout(thisLayout);
			// When this panel is packed, its own fixed preferred size takes precedence over the
			// preferred sizes computed from its children.
			this.setPreferredSize(new java.awt.Dimension(436, 161));
			{
				leftRampPropertiesPanel = new JPanel();
				// A GridLayout with one non-zero row derives its columns from the child count as
				// (n + rows - 1) / rows. With two children and rows 1, that gives 2 columns, so
				// the type and steepness panels sit side by side.
				GridLayout rampPanelLayout = new GridLayout(1, 1);
				rampPanelLayout.setColumns(1);
				rampPanelLayout.setHgap(5);
				rampPanelLayout.setVgap(5);
				leftRampPropertiesPanel.setLayout(rampPanelLayout);
				this.add(leftRampPropertiesPanel);
				leftRampPropertiesPanel.setPreferredSize(new java.awt.Dimension(782, 60));
				leftRampPropertiesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
				{
					leftRampPanel = new JPanel();
					leftRampPropertiesPanel.add(leftRampPanel);
					leftRampPanel.setPreferredSize(new java.awt.Dimension(227, 36));
					{
						rampTypeLabel = new JLabel();
						leftRampPanel.add(rampTypeLabel);
						rampTypeLabel.setText("Left Ramp Type:");
						rampTypeLabel.setPreferredSize(new java.awt.Dimension(128, 30));
						rampTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
						rampTypeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
					}
					{
						// A DefaultComboBoxModel built from a non-empty array selects its first
						// item. So "Smooth" is selected initially, and getSelectedItem returns one
						// of these display strings.
						ComboBoxModel rampTypeComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Smooth", "Rough" });
						rampTypeComboBox = new JComboBox();
						leftRampPanel.add(rampTypeComboBox);
						rampTypeComboBox.setModel(rampTypeComboBoxModel);
						rampTypeComboBox.setPreferredSize(new java.awt.Dimension(73, 26));
					}
				}
				{
					leftRampSteepnessPanel = new JPanel();
					leftRampPropertiesPanel.add(leftRampSteepnessPanel);
					leftRampSteepnessPanel.setPreferredSize(new java.awt.Dimension(188, 66));
					{
						inclineAngleLabel = new JLabel();
						leftRampSteepnessPanel.add(inclineAngleLabel);
						inclineAngleLabel.setText("Left Ramp Steepness:");
						inclineAngleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
						inclineAngleLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					}
					{
						ComboBoxModel leftRampSteepnessComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Low", "High" });
						leftRampSteepnessComboBox = new JComboBox();
						// The getter returns the field assigned on the previous line, so the box
						// must be created before this call, or null would be added.
						leftRampSteepnessPanel.add(getLeftRampSteepnessComboBox());
						leftRampSteepnessComboBox.setModel(leftRampSteepnessComboBoxModel);
					}
				}
			}
			{
				rightRampPropertiesPanel = new JPanel();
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
						// Same pattern as the left steepness box: the getter returns the
						// rightRampType field, which was just assigned.
						rightRampTypePanel.add(getRightRampType());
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
						rightRampPanel.add(getRightRampSteepnessComboBox());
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
						// The ball choices start on "Rubber", the first array entry, which is
						// selected by default.
						ComboBoxModel ballTypeComboBoxModel = 
							new DefaultComboBoxModel(
									new String[] { "Rubber", "Golf"});
						ballTypeComboBox = new JComboBox();
						ballTypePanel.add(ballTypeComboBox);
						ballTypeComboBox.setModel(ballTypeComboBoxModel);
					}
				}
				{
					runLengthPanel = new JPanel();
					// Unlike its sibling rows, this panel uses FlowLayout, which centers the label
					// and box with default gaps rather than stretching them into grid cells.
					FlowLayout runLengthPanelLayout = new FlowLayout();
					runLengthPanel.setLayout(runLengthPanelLayout);
					ballPropertiesPanel.add(runLengthPanel);
					{
						// Despite the field's name, this label shows the "Run length:" caption for
						// the box beside it.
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
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the box stored in rampTypeComboBox, which is the left ramp's Smooth/Rough selector.
	 */
	public JComboBox getLeftRampTypeComboBox(){
		return this.rampTypeComboBox;
	}
	
	public JComboBox getBallTypeComboBox(){
		return this.ballTypeComboBox;
	}
	
	/**
	 * Returns the right ramp's Smooth/Rough JComboBox itself, not a selected value.
	 */
	public JComboBox getRightRampType() {
		return rightRampType;
	}

	public JComboBox getLeftRampSteepnessComboBox(){
		return this.leftRampSteepnessComboBox;
	}
	
	public JComboBox getRightRampSteepnessComboBox(){
		return this.rightRampSteepnessComboBox;
	}
	
	public JComboBox getRunLengthComboBox(){
		return this.runLengthComboBox;
	}

}

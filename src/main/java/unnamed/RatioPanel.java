/*
 * Builds a Swing options panel shown beside a JFileChooser, with two linked integer fields, two
 * radio buttons, check boxes, a slider and a combo box. Callers load values with setState, which
 * also stores the second/first ratio and the last valid texts, and read them back through the
 * getters. Key listeners on the two fields route to updateFields, which keeps them proportional
 * while the link box is ticked and restores the saved texts on bad input. Radio changes and
 * Flags.flag decide, through updateEnabledState, which inputs can be edited.
 */
package unnamed;

import app.filechooser.Resources;
import app.ui.dialog.PaddedFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.filechooser.FileFilter;

public class RatioPanel extends JPanel
{
	/**
	 * Supplied by the caller; its preferred size sets this panel's size, and it receives the first
	 * file filter during initComponents.
	 */
	JFileChooser fileChooser;
	
	// si oui les deux valeurs restent liées par le ratio
	JCheckBox firstCheckBox = new JCheckBox();

	/**
	 * No listener is attached, so toggling it only changes what isFlagChecked reports.
	 */
	JCheckBox flagCheckBox = new JCheckBox();

	/**
	 * Like flagCheckBox, only read back through isExtraChecked and written by setState.
	 */
	JCheckBox extraCheckBox = new JCheckBox();

	// la valeur de la première
	JTextField firstField = new JTextField();

	// la valeur de la seconde
	JTextField secondField = new JTextField();

	// dernières valeurs valides, restaurées en cas d'erreur de saisie
	String lastFirstText = "";
	/**
	 * Both snapshots are assigned together, in setState and after each accepted edit, so a
	 * rollback restores a matching pair.
	 */
	String lastSecondText = "";

	// le ratio seconde/première
	float ratio;

	// composants de l'interface
	JRadioButton radioFirst = new JRadioButton();
	JLabel firstLabel = new JLabel();
	JRadioButton radioSecond = new JRadioButton();
	JLabel secondLabel = new JLabel();
	JPanel textsPanel = new JPanel();
	JLabel firstTextLabel = new JLabel();
	JLabel secondTextLabel = new JLabel();
	BorderLayout outerLayout = new BorderLayout();
	BorderLayout innerLayout = new BorderLayout();
	JPanel optionsPanel = new JPanel();
	JPanel slidersPanel = new JPanel();
	JSlider slider = new JSlider();
	JPanel comboPanel = new JPanel();
	JLabel comboLabel = new JLabel();
	// des StringBuffer et non des String : deux noms égaux sélectionneraient toujours le premier
	JComboBox combo = new JComboBox(new Object[] {new StringBuffer(decodeString("")),new StringBuffer(decodeString(""))});
	/**
	 * The group keeps the radios mutually exclusive, so the single ItemListener on radioFirst also
	 * sees every switch to radioSecond.
	 */
	ButtonGroup radioGroup = new ButtonGroup();
	TitledBorder slidersBorder;
	TitledBorder optionsBorder;
	JPanel firstRowPanel = new JPanel();
	FlowLayout firstRowLayout = new FlowLayout();
	Component spacer;
	FlowLayout comboLayout = new FlowLayout();
	PaddedFlowLayout sliderLayout = new PaddedFlowLayout(1,0,0,true,false);
	PaddedFlowLayout optionsLayout = new PaddedFlowLayout(0,5,0,true,false);
	
	// les filtres pour fileChooser
	FileFilter filterFirst, filterSecond;

	/**
	 * A failure in initComponents is only printed, and applyLabels still runs. Its resource
	 * lookups replace the texts that initComponents set.
	 */
	public RatioPanel(JFileChooser fileChooser)
	{
		this.fileChooser = fileChooser;
		
		try
		{
			initComponents();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		applyLabels();
	}

	/**
	 * Reads the chooser's preferred size first, so a null chooser fails here and is caught by the
	 * constructor.
	 */
	private void initComponents() throws Exception
	{
		// initialisation
		slidersBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Resources.getString(decodeString("")));
		optionsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Resources.getString(decodeString("")));
		spacer = Box.createHorizontalStrut(2);
		// Half the chooser's width at its full height. For example, a 500x300 chooser gives a
		// 250x300 panel.
		setPreferredSize(new Dimension(fileChooser.getPreferredSize().width / 2, fileChooser.getPreferredSize().height));

		// les filtres sont initialisés
		filterFirst = new ArchiveFileFilter();
		// Both filters are created, but only filterFirst is installed on the chooser here.
		filterSecond = new ProjectFileFilter2();
		
		// le premier filtre est appliqué
		fileChooser.setFileFilter(filterFirst);

		// texte du bouton radio
		radioSecond.setText(decodeString(""));

		// événement
		firstField.addKeyListener(new RatioFirstKeyAdapter(this));

		// A fixed 50x22 size stops the flow layout from shrinking the field to its empty-text
		// width.
		firstField.setPreferredSize(new Dimension(50, 22));
		firstField.setMinimumSize(new Dimension(50, 22));

		// texte de l'étiquette
		secondLabel.setText(decodeString(""));
		secondLabel.setHorizontalAlignment(SwingConstants.TRAILING);

		// événement
		radioFirst.addItemListener(new OptionsItemHandler(this));

		// texte du bouton radio
		radioFirst.setText(decodeString(""));

		// texte de l'étiquette
		firstLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		firstLabel.setText(decodeString(""));

		// texte de la case
		flagCheckBox.setText(decodeString(""));

		// événement
		firstCheckBox.addChangeListener(new OptionsChangeHandler(this));

		// texte de la case
		firstCheckBox.setText(decodeString(""));

		// événement
		secondField.addKeyListener(new RatioSecondKeyAdapter(this));

		secondField.setPreferredSize(new Dimension(50, 22));
		secondField.setMinimumSize(new Dimension(50, 22));

		// texte de la case
		extraCheckBox.setText(decodeString(""));

		optionsPanel.setLayout(optionsLayout);
		optionsPanel.setBorder(optionsBorder);
		optionsPanel.setPreferredSize(new Dimension(240, 300));

		// événement
		addMouseListener(new RatioPanelClickAdapter(this));

		setLayout(outerLayout);
		slidersPanel.setBorder(slidersBorder);
		slidersPanel.setLayout(sliderLayout);

		slider.setPreferredSize(new Dimension(150, 50));
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		// With JSlider's default 0 to 100 range, minor ticks fall every 5 and labelled major ticks
		// at 0, 20, 40, 60, 80 and 100.
		slider.setMinorTickSpacing(5);
		slider.setMajorTickSpacing(20);
		textsPanel.setLayout(innerLayout);

		// situe le texte
		secondTextLabel.setHorizontalAlignment(SwingConstants.TRAILING);

		// texte de l'étiquette
		secondTextLabel.setText(decodeString(""));

		// texte de l'étiquette
		firstTextLabel.setText(decodeString(""));

		comboPanel.setLayout(comboLayout);

		// situe le texte
		comboLabel.setHorizontalAlignment(SwingConstants.TRAILING);

		// texte de l'étiquette
		comboLabel.setText(decodeString(""));

		firstRowPanel.setLayout(firstRowLayout);
		// Right alignment keeps the two label/field pairs against the panel's right edge.
		firstRowLayout.setAlignment(FlowLayout.RIGHT);
		comboLayout.setAlignment(FlowLayout.LEFT);
		comboLayout.setVgap(0);

		// ajoute
		slidersPanel.add(slider, null);
		slidersPanel.add(textsPanel, null);
		textsPanel.add(firstTextLabel, BorderLayout.WEST);
		textsPanel.add(secondTextLabel, BorderLayout.EAST);

		// ajoute
		optionsPanel.add(radioFirst, null);
		optionsPanel.add(radioSecond, null);
		optionsPanel.add(firstRowPanel, null);
		comboPanel.add(comboLabel, null);
		comboPanel.add(combo, null);
		firstRowPanel.add(firstLabel, null);
		firstRowPanel.add(firstField, null);
		firstRowPanel.add(spacer, null);
		firstRowPanel.add(secondLabel, null);
		firstRowPanel.add(secondField, null);
		optionsPanel.add(firstCheckBox, null);
		optionsPanel.add(flagCheckBox, null);
		optionsPanel.add(slidersPanel, null);
		optionsPanel.add(comboPanel, null);
		optionsPanel.add(extraCheckBox, null);

		// ajoute
		radioGroup.add(radioFirst);
		radioGroup.add(radioSecond);

		// ajoute
		add(optionsPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Loads the whole panel state, then records the ratio and text snapshots that later edits rely
	 * on, and finishes by syncing the enabled states.
	 */
	public void setState(boolean radioFirstSelect, boolean firstSelect, int firstValue, int secondValue, boolean flagValue, int sliderValue, int comboIndex, boolean extraSelect)
	{
		// état des composants
		radioFirst.setSelected(radioFirstSelect);
		// When Flags.flag is 0 the second radio gets the opposite of the first; otherwise it gets
		// the same value.
		radioSecond.setSelected(Flags.flag == 0 ? !radioFirstSelect : radioFirstSelect);
		firstCheckBox.setSelected(firstSelect);
		firstField.setText(String.valueOf(firstValue));
		secondField.setText(String.valueOf(secondValue));
		// For example, firstValue 800 and secondValue 600 give a ratio of 0.75.
		ratio = (float)secondValue / (float)firstValue;
		// The snapshots are taken after the fields are written, so a later bad edit reverts to
		// exactly these texts.
		lastFirstText = firstField.getText();
		lastSecondText = secondField.getText();
		flagCheckBox.setSelected(flagValue);
		slider.setValue(sliderValue);
		combo.setSelectedIndex(comboIndex);
		extraCheckBox.setSelected(extraSelect);
		
		updateEnabledState();
	}
	
	/**
	 * Called after initComponents, so these lookups override the texts set there.
	 */
	private void applyLabels()
	{
		radioFirst.setText(Resources.getString(decodeString("")));
		radioSecond.setText(Resources.getString(decodeString("")));
		firstLabel.setText(Resources.getString(decodeString("")));
		secondLabel.setText(Resources.getString(decodeString("")));
		firstCheckBox.setText(Resources.getString(decodeString("")));
		flagCheckBox.setText(Resources.getString(decodeString("")));
		secondTextLabel.setText(Resources.getString(decodeString("")));
		firstTextLabel.setText(Resources.getString(decodeString("")));
		comboLabel.setText(Resources.getString(decodeString("")));
		extraCheckBox.setText(Resources.getString(decodeString("")));
	}
	
	/**
	 * When Flags.flag is 0 and the first radio is selected, the link box and both fields are
	 * disabled and the method returns early. With the second radio selected, the link box and the
	 * first field are enabled. Every path that reaches the end enables secondField. When the flag
	 * is non-zero, the other components keep their previous state.
	 */
	private void updateEnabledState()
	{
		if(Flags.flag == 0)
		{
			if(radioFirst.isSelected())
			{
				firstCheckBox.setEnabled(false);
				firstField.setEnabled(false);
				secondField.setEnabled(false);
				return;
			}
			else
			{
				firstCheckBox.setEnabled(true);
				firstField.setEnabled(true);
			}
		}
		
		secondField.setEnabled(true);
	}
	
	public boolean isFirstRadioSelected()
	{
		return radioFirst.isSelected();
	}
	
	public boolean isFirstCheckSelected()
	{
		return firstCheckBox.isSelected();
	}
	
	/**
	 * Returns -1 and prints the trace when the text is not an integer, such as "" or "12a". A
	 * field that really holds -1 looks the same to callers.
	 */
	public int getFirstValue()
	{
		int result = -1;
		
		try
		{
			result = Integer.parseInt(firstField.getText());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Same contract as getFirstValue: -1 when the text does not parse.
	 */
	public int getSecondValue()
	{
		int result = -1;
		
		try
		{
			result = Integer.parseInt(secondField.getText());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	public boolean isFlagChecked()
	{
		return flagCheckBox.isSelected();
	}
	
	public int getSliderValue()
	{
		return slider.getValue();
	}
	
	/**
	 * JComboBox reports -1 when nothing is selected.
	 */
	public int getComboIndex()
	{
		return combo.getSelectedIndex();	
	}
	
	public boolean isExtraChecked()
	{
		return extraCheckBox.isSelected();
	}
	
	/**
	 * Under Flags.flag 0, the edited field must parse to a value from 1 to 2048. Otherwise a
	 * NumberFormatException sends control to the catch block, which restores both fields. When the
	 * link box is ticked, the other field is recomputed through the ratio. The computed value is
	 * not range-checked: first 2048 with ratio 1.5 writes 3072.
	 */
	private void updateFields(JTextField field)
	{
		int flag = Flags.flag;
		
		try
		{
			int value1 = -1;
			int value2 = -1;
			boolean isFirst = field == firstField;
			
			if(flag == 0)
			{
				if(isFirst)
				{
					value1 = Integer.parseInt(firstField.getText());
					
					if(value1 <= 0)
					{
						throw new NumberFormatException(decodeString(""));
					}
					
					if(value1 > 2048)
					{
						throw new NumberFormatException(decodeString(""));
					}
					
					if(firstCheckBox.isSelected())
					{
						// The cast truncates. With ratio 0.75, an entry of 1001 gives 750.75,
						// which is written as 750.
						value2 = (int)((float)value1 * ratio);
						secondField.setText(String.valueOf(value2));
					}
				}
				else if(field == secondField)
				{
					value2 = Integer.parseInt(secondField.getText());
					
					if(value2 <= 0)
					{
						throw new NumberFormatException(decodeString(""));
					}
					
					if(value2 > 2048)
					{
						throw new NumberFormatException(decodeString(""));
					}
					
					if(firstCheckBox.isSelected())
					{
						// This is the inverse of the first-field case: 750 with ratio 0.75 gives
						// 1000.
						value1 = (int)((float)value2 / ratio);
						firstField.setText(String.valueOf(value1));
					}
				}
			}
			else if(isFirst)
			{
				value1 = (int)((float)value2 / ratio);
				firstField.setText(String.valueOf(value1));
			}
			
			// The new snapshots are saved only after every check has passed, so the rollback never
			// restores a rejected value.
			lastFirstText = firstField.getText();
			lastSecondText = secondField.getText();
			
			System.out.println(decodeString("") + lastFirstText + decodeString("") + decodeString("") + lastSecondText);
		}
		catch(NumberFormatException e)
		{
			// Both fields are reset, not just the edited one, because the link may already have
			// rewritten the other field.
			firstField.setText(lastFirstText);
			secondField.setText(lastSecondText);
			System.out.println(decodeString("") + lastFirstText + decodeString("") + decodeString("") + lastSecondText);
		}
	}
	
	/**
	 * Wired to the panel's mouse adapter; it prints the current size to standard output.
	 */
	void printSize(MouseEvent e)
	{
		System.out.println(getSize());
	}
	
	/**
	 * Called by the key adapter on the first field; the shared logic is in updateFields.
	 */
	void onFirstKey(KeyEvent e)
	{
		updateFields(firstField);
	}
	
	void onSecondKey(KeyEvent e)
	{
		updateFields(secondField);
	}
	
	/**
	 * A ChangeListener also fires on rollover and press, so this can run several times per click.
	 * Each run recomputes from the current texts, so repeats give the same result. Under
	 * Flags.flag 0 it does nothing when the box is unticked. Otherwise it derives the second field
	 * from a non-empty first field, or else the first field from a non-empty second field.
	 */
	void onFirstCheckChanged(ChangeEvent e)
	{
		int flag = Flags.flag;
		boolean selected = firstCheckBox.isSelected();
		
		try
		{
			int value1;
			int value2;
			
			if(flag == 0)
			{
				if(!selected)
				{
					return;
				}
				
				// The first field takes priority: when it holds text, the second is derived from
				// it and the second field's text is ignored.
				if(!firstField.getText().equals(""))
				{
					value1 = Integer.parseInt(firstField.getText());
					value2 = (int)((float)value1 * ratio);
					secondField.setText(String.valueOf(value2));
					return;
				}
				
				if(secondField.getText().equals(""))
				{
					return;
				}
				
				value2 = Integer.parseInt(secondField.getText());
			}
			else
			{
				// With a non-zero flag, the tick state itself becomes the value: ticked with ratio
				// 0.75 gives 1/0.75 = 1.33, which is written as 1, and unticked writes 0.
				value2 = selected ? 1 : 0;
			}
			
			value1 = (int)((float)value2 / ratio);
			firstField.setText(String.valueOf(value1));
		}
		catch(NumberFormatException nfe)
		{
			// saisie invalide : rien à recalculer
		}
	}
	
	/**
	 * Item events fire on both select and deselect, so the enabled states follow every radio
	 * change.
	 */
	void onRadioItemChanged(ItemEvent e)
	{
		updateEnabledState();	
	}
	
	/**
	 * XORs each character with a key chosen by its position modulo 5. Because XOR undoes itself,
	 * applying the method twice returns the input.
	 */
	private static String decodeString(String string)
	{
		// The do-while runs its body once before the test, so without this guard an empty string
		// would index chars[0] and throw.
		if(string.length() == 0) return string;
		char[] chars = string.toCharArray();
		int length = chars.length;
		int i = 0;

		// XOR avec une clé cyclique de cinq valeurs ; le premier caractère est toujours traité
		do
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 43;
				break;

			case 1:
				key = 116;
				break;

			case 2:
				key = 33;
				break;

			case 3:
				key = 111;
				break;

			default:
				key = 70;
				break;
			}
			// All five keys are below 128, so only the low seven bits of each character can
			// change.
			chars[i] = (char)(chars[i] ^ key);
			i++;
		}
		while(i < length);
		
		return new String(chars);
	}
}

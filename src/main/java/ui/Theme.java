/*
 * Sets the Swing look and feel, then overrides many UIManager color and border defaults with a
 * fixed blue palette. The look and feel chosen depends on LocaleSettings.getOsType() and the
 * static fallbackLook switch, which also gates one color entry. Failures in both steps are caught,
 * so the root pane is still refreshed.
 */
package ui;

import app.ui.BevelBorderFactory;


import java.awt.Color;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import unnamed.LocaleSettings;

public class Theme
{

	/**
	 * Changes which look and feel applyLookAndFeel installs and skips the OS-dependent entry in
	 * setColorDefaults. It must be set before applyLookAndFeel runs.
	 */
	public static boolean fallbackLook;
	
	public static final Color LIGHT = new Color(0xd0, 0xdd, 0xfb);
	public static final Color GRAY = new Color(0xa2,0xa7,0xb3);
	public static final Color MID_BLUE =  new Color(0x8f, 0x9d, 0xbc);
	public static final Color SOFT_BLUE =  new Color(0xbe, 0xcb, 0xe7);
	public static final Color DARK_BLUE =  new Color(0x4e, 0x5d, 0x81);

	/**
	 * Built once at class load from two parts joined with the platform file separator.
	 */
	private static final ImageIcon icon =
		new ImageIcon(decodeString("")+File.separator+decodeString(""));

	public static void applyLookAndFeel(JRootPane rootPane)
	{
		try {
			// For OS type 1 with fallbackLook false, the current look and feel is kept. Case 2
			// installs Metal. With fallbackLook true, control falls on to the Windows look and
			// feel, which is also the default for other types; if that install fails, Metal
			// remains.
			switch(LocaleSettings.getOsType()) {
			case 1:
			{
				if(!fallbackLook)
					break;
			}
			case 2:
				UIManager.setLookAndFeel(new MetalLookAndFeel());
				System.out.println(decodeString(""));
				if(!fallbackLook)
					break;
				
			default:
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				System.out.println(decodeString(""));
				break;
			}
		}
		catch(Exception ouch) {
			System.out.println(decodeString(""));
		}
		
		try {
			setColorDefaults();
		}
		catch(Exception ouch) {
			
		}
				
		// Components that already exist pick up the new look and defaults only after this refresh.
		SwingUtilities.updateComponentTreeUI(rootPane);
	}
	
	/**
	 * Values set through UIManager.put take precedence over the installed look and feel's own
	 * defaults.
	 */
	private static void setColorDefaults()
	{
		UIManager.put(decodeString(""), GRAY);
		UIManager.put(decodeString(""), GRAY);
		UIManager.put(decodeString(""), new Color(0xae,0xbd,0xdf));
		UIManager.put(decodeString(""), new Color(0xae,0xbd,0xdf));
		UIManager.put(decodeString(""), new Color(0x6e,0x86,0xbe));
		UIManager.put(decodeString(""), new Color(0xae,0xbd,0xdf));
		UIManager.put(decodeString(""),new Color(0x6e,0x86,0xbe));
		
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
			UIManager.put(decodeString(""),new Color(0xe7,0xed,0xf9));
			UIManager.put(decodeString(""),new Color(0x8c,0xb4,0xff));
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);

		UIManager.put(decodeString(""), Color.white);
		UIManager.put(decodeString(""), Color.black);
		UIManager.put(decodeString(""), new Color(0xa0, 0xb1, 0xd5));
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		
		UIManager.put(decodeString(""), null);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), null);
		UIManager.put(decodeString(""), new Color(0xe7, 0xed, 0xf9));
		UIManager.put(decodeString(""),BevelBorderFactory.loweredBevel(new java.awt.Insets (1, 2, 1, 1),new Color(0xa0,0xb1,0xd5),new Color(0x74,0x82,0x9e)));
		UIManager.put(decodeString(""), new Color(0xe7, 0xed, 0xf9));
		UIManager.put(decodeString(""),BevelBorderFactory.loweredBevel(new java.awt.Insets (1, 2, 1, 1),new Color(0xa0,0xb1,0xd5),new Color(0x74,0x82,0x9e)));
		UIManager.put(decodeString(""), new Color(0x8c, 0xb4, 0xff));

		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);
		UIManager.put(decodeString(""), LIGHT);

		// The switch runs only when fallbackLook is false, so the test in case 1 never passes:
		// type 1 gets no entry and other types get LIGHT.
		if(!fallbackLook)
		switch(LocaleSettings.getOsType()) {
		case 1:
			if(fallbackLook)
				UIManager.put(decodeString(""), LIGHT);
			break;
			
		default:
			UIManager.put(decodeString(""), LIGHT);
			break;
		}
		
		UIManager.put(decodeString(""), LIGHT);

		UIManager.put(decodeString(""), DARK_BLUE);
		UIManager.put(decodeString(""), DARK_BLUE);
		UIManager.put(decodeString(""), DARK_BLUE);
		UIManager.put(decodeString(""), DARK_BLUE);
		UIManager.put(decodeString(""), new Color(0xae,0xbd,0xdf));
		UIManager.put(decodeString(""), new Color(0x8c,0xb4,0xff));
		UIManager.put(decodeString(""), new Color(0x8c,0xb4,0xff));
	}
	
	// XOR-decodes a string with a five-character key
	private static String decodeString(String s) {
		// Empty input returns unchanged; otherwise each char is XORed with the key value for its
		// index modulo 5.
		if(s.length() == 0) return s;
		char[] chars = s.toCharArray();
		final int size = chars.length;
		int i = 0;
		do {
			chars[i] = (char)(chars[i]^decodeCharacter(i));
			i++;
		} while (i < size);
		return new String(chars);
	}

	private static int decodeCharacter(int position) {
		switch (position % 5) {
		case 0:
			return 0x30;
		case 1:
			return 0x3C;
		case 2:
			return 0x36;
		case 3:
			return 0x6D;
		default:
			return 0x56;
		}
	}
}

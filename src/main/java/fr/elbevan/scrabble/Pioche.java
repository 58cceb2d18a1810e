package fr.elbevan.scrabble;

import android.support.v4.app.FragmentManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/** The draw pile: the tiles not drawn yet, in the order they will be drawn, '*' for a blank. */
public class Pioche {
	
	private static final Pioche pioche = new Pioche();
	
	public static Pioche getPioche()
	{
		return pioche;
	}
	
	// The full bag: each tile of TUILES as many times as NOMBRES gives at the same place.
	private static final String TUILES = "ABCDEFGHIJKLMNOPQRSTUVWXYZ*";
	private static final int[] NOMBRES = {9,2,2,3,15,2,2,2,8,1,1,5,3,6,6,2,1,6,6,6,6,2,1,1,1,1,2};
	
	private static final String[] PRESETS = {"Preset 1","Preset 2","Preset 3","Preset 4","Preset 5"};
	
	ArrayList<Character> lettres = new ArrayList<Character>();
	
	public void reset()
	{
		remplit(new Random());
	}
	
	private void remplit(Random r)
	{
		lettres.clear();
		for(int i=0;i<NOMBRES.length;i++)
			for(int j=0;j<NOMBRES[i];j++)lettres.add(TUILES.charAt(i));
		Collections.shuffle(lettres, r);
	}
	
	/** The next tile, or ' ' when the pile is empty. */
	char tireLettre()
	{
		return lettres.isEmpty() ? ' ' : lettres.remove(0);
	}
	
	public void choosePreset(FragmentManager fm)
	{
		GuiUtils.ask(R.layout.presets, null, PRESETS, new GuiUtils.UserFeedback()
		{
			@Override
			public void pressOK(String txt)
			{
				// A preset deals the same tiles each time: its number seeds the shuffle.
				remplit(new Random(Integer.parseInt(txt.substring(7))));
				ScrabbleActivity.main.endPreset();
			}
			@Override
			public void pressCancel() {}
		}, fm);
	}
	
	public void save(PrintWriter f)
	{
		StringBuilder s = new StringBuilder();
		for(char c : lettres)s.append(c);
		f.println(s);
	}
	
	public void load(BufferedReader f) throws IOException
	{
		lettres.clear();
		for(char c : f.readLine().toCharArray())lettres.add(c);
	}
}

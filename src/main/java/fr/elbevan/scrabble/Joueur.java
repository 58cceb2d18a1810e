package fr.elbevan.scrabble;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

/** A player: the score and the hand of 7 tiles, ' ' standing for an empty slot. */
public class Joueur {
	
	public char[] lettres = "       ".toCharArray();
	
	private int score = 0;
	
	// The tiles taken from each slot during the current move, ' ' where none was taken.
	private char[] coup = "       ".toCharArray();
	
	public Joueur()
	{
		remplit();
	}
	
	private Joueur(int score, String lettres)
	{
		this.score = score;
		this.lettres = lettres.toCharArray();
	}
	
	private void remplit()
	{
		for(int i=0;i<lettres.length;i++)
			if(lettres[i]==' ')lettres[i]=Pioche.getPioche().tireLettre();
	}
	
	public boolean usingLettre(int slot)
	{
		if(lettres[slot]==' ')return false;
		coup[slot]=lettres[slot];
		lettres[slot]=' ';
		return true;
	}
	
	public void cancelLetters()
	{
		for(int i=0;i<coup.length;i++)
			if(coup[i]!=' ')lettres[i]=coup[i];
		Arrays.fill(coup, ' ');
	}
	
	public void finitCoup(int pts)
	{
		score+=pts;
		remplit();
		Arrays.fill(coup, ' ');
	}
	
	public int getScore()
	{
		return score;
	}
	
	public void save(PrintWriter f)
	{
		f.println(score);
		f.println(new String(lettres));
	}
	
	public static Joueur load(BufferedReader f) throws IOException
	{
		int score = Integer.parseInt(f.readLine());
		return new Joueur(score, f.readLine());
	}
}

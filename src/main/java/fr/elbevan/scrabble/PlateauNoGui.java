package fr.elbevan.scrabble;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

/** The board's rules without GUI: the tiles on the 15x15 board, the current move, its check and score. */
public class PlateauNoGui {
	
	private static final PlateauNoGui plateau = new PlateauNoGui();
	
	public static PlateauNoGui getPlateau()
	{
		return plateau;
	}
	
	private static final int N = 15;
	
	// Values of A to Z; a blank (letter + 30) is worth 0.
	private static final int[] VALEURS = {1,3,3,2,1,4,2,4,1,8,10,1,2,1,1,3,8,1,1,1,1,4,10,10,10,10};
	
	// Premium cells of one quarter, x then y from 0 to 7, the others by symmetry:
	// T triple word, D double word, t triple letter, d double letter.
	private static final String[] PRIMES = {"T..d...T",".D...t..","..D...d.","d..D...d","....D...",".t...t..","..d...d.","T..d...D"};
	
	/** The tiles on the board, as {x, y, letter}. */
	public ArrayList<int[]> lettresPosees = new ArrayList<int[]>();
	
	// The tiles of the current move, as {x, y, letter}.
	private ArrayList<int[]> lettresCliquees = new ArrayList<int[]>();
	
	// The letter on each cell, -1 where empty.
	private int[][] cases = new int[N][N];
	
	// Set by mot: the length of the last word read and how many of its tiles are new.
	private int longueur, nouvelles;
	
	private PlateauNoGui()
	{
		reset();
	}
	
	public void reset()
	{
		lettresPosees.clear();
		lettresCliquees.clear();
		for(int[] c : cases)Arrays.fill(c, -1);
	}
	
	public boolean clickUser(int x, int y, int lettre)
	{
		if(x<0 || y<0 || x>=N || y>=N || cases[x][y]>=0 || nouvelle(x,y))return false;
		lettresCliquees.add(new int[]{x,y,lettre});
		return true;
	}
	
	public void resetLettresCliquees()
	{
		lettresCliquees.clear();
	}
	
	/** The points of the current move, which then joins the board; 0 if it breaks a rule. */
	public int confirmLettres()
	{
		if(lettresCliquees.isEmpty())return 0;
		for(int[] l : lettresCliquees)cases[l[0]][l[1]] = l[2];
		int pts = points();
		if(pts<=0)
		{
			for(int[] l : lettresCliquees)cases[l[0]][l[1]] = -1;
			return 0;
		}
		lettresPosees.addAll(lettresCliquees);
		lettresCliquees.clear();
		return pts;
	}
	
	private int points()
	{
		int n = lettresCliquees.size();
		int[] a = lettresCliquees.get(0);
		boolean ligne = true, colonne = true;
		for(int[] l : lettresCliquees)
		{
			ligne &= l[1]==a[1];
			colonne &= l[0]==a[0];
		}
		if(!ligne && !colonne)return 0;
		int dx = ligne ? 1 : 0;
		
		// The word along the move must hold all its tiles, so they leave no gap.
		int pts = mot(a[0], a[1], dx, 1-dx);
		if(nouvelles!=n)return 0;
		boolean touche = longueur>n;
		for(int[] l : lettresCliquees)
		{
			pts += mot(l[0], l[1], 1-dx, dx);
			touche |= longueur>1;
		}
		
		if(lettresPosees.isEmpty() ? cases[7][7]<0 || n<2 : !touche)return 0;
		return n==7 ? pts+50 : pts;
	}
	
	// Reads the word through (x, y) along (dx, dy); its points, or 0 when it has a single letter.
	private int mot(int x, int y, int dx, int dy)
	{
		while(x-dx>=0 && y-dy>=0 && cases[x-dx][y-dy]>=0)
		{
			x-=dx;
			y-=dy;
		}
		int somme = 0, mult = 1;
		longueur = nouvelles = 0;
		for(; x<N && y<N && cases[x][y]>=0; x+=dx, y+=dy)
		{
			int v = cases[x][y]>=30 ? 0 : VALEURS[cases[x][y]];
			if(nouvelle(x,y))
			{
				nouvelles++;
				char p = PRIMES[Math.min(x,N-1-x)].charAt(Math.min(y,N-1-y));
				if(p=='d')v*=2;
				if(p=='t')v*=3;
				if(p=='D')mult*=2;
				if(p=='T')mult*=3;
			}
			somme += v;
			longueur++;
		}
		return longueur<2 ? 0 : somme*mult;
	}
	
	private boolean nouvelle(int x, int y)
	{
		for(int[] l : lettresCliquees)
			if(l[0]==x && l[1]==y)return true;
		return false;
	}
	
	public void save(PrintWriter f)
	{
		f.println(lettresPosees.size());
		for(int[] l : lettresPosees)f.println(l[0]+" "+l[1]+" "+l[2]);
	}
	
	public void load(BufferedReader f) throws IOException
	{
		reset();
		int n = Integer.parseInt(f.readLine());
		for(int i=0;i<n;i++)
		{
			String[] s = f.readLine().split(" ");
			int[] l = {Integer.parseInt(s[0]),Integer.parseInt(s[1]),Integer.parseInt(s[2])};
			lettresPosees.add(l);
			cases[l[0]][l[1]] = l[2];
		}
	}
}

package fr.elbevan.scrabble;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/** The rules that the jobs rest on: the hand, the pile, and the board's move checks and scores. */
public class RulesTest {

	private static final int A = 0, E = 4, K = 10;

	private final PlateauNoGui p = PlateauNoGui.getPlateau();

	private static BufferedReader reader(String s) {
		return new BufferedReader(new StringReader(s));
	}

	/** Plays the tiles {x, y, letter}, ... as one move and gives its points. */
	private int move(int... t) {
		for (int i = 0; i < t.length; i += 3) assertTrue(p.clickUser(t[i], t[i + 1], t[i + 2]));
		int pts = p.confirmLettres();
		p.resetLettresCliquees();
		return pts;
	}

	@Test
	public void handTakesCancelsAndRefills() throws IOException {
		Pioche.getPioche().load(reader("Z\n"));
		Joueur j = Joueur.load(reader("5\nEA*    \n"));
		assertFalse(j.usingLettre(3));
		assertTrue(j.usingLettre(0));
		assertTrue(j.usingLettre(2));
		assertFalse(j.usingLettre(2));
		j.cancelLetters();
		assertEquals("EA*    ", new String(j.lettres));

		j.usingLettre(1);
		j.finitCoup(4);
		j.cancelLetters();
		assertEquals("EZ*    ", new String(j.lettres));
		assertEquals(9, j.getScore());
		assertTrue(Pioche.getPioche().lettres.isEmpty());

		StringWriter w = new StringWriter();
		j.save(new PrintWriter(w, true));
		Joueur k = Joueur.load(reader(w.toString()));
		assertEquals("EZ*    ", new String(k.lettres));
		assertEquals(9, k.getScore());
	}

	@Test
	public void pileHoldsTheFullBagAndSavesItsOrder() throws IOException {
		Pioche pioche = Pioche.getPioche();
		pioche.reset();
		assertEquals(102, pioche.lettres.size());
		assertEquals(15, pioche.lettres.stream().filter(c -> c == 'E').count());
		assertEquals(2, pioche.lettres.stream().filter(c -> c == '*').count());

		StringWriter w = new StringWriter();
		pioche.save(new PrintWriter(w, true));
		String first = w.toString();
		pioche.reset();
		pioche.load(reader(first));
		w = new StringWriter();
		pioche.save(new PrintWriter(w, true));
		assertEquals(first, w.toString());
	}

	@Test
	public void clickTakesOnlyFreeCellsInsideTheBoard() {
		p.reset();
		assertFalse(p.clickUser(15, 7, E));
		assertFalse(p.clickUser(7, -1, E));
		assertTrue(p.clickUser(7, 7, E));
		assertFalse(p.clickUser(7, 7, A));
		assertTrue(p.clickUser(8, 7, A));
		p.confirmLettres();
		assertFalse(p.clickUser(8, 7, E));
	}

	@Test
	public void firstMoveMustBeOneLineWithoutGapThroughTheCentre() {
		p.reset();
		assertEquals(0, move(7, 7, E, 8, 8, A));
		assertEquals(0, move(7, 7, E, 9, 7, A));
		assertEquals(0, move(7, 7, E));
		assertEquals(0, move(0, 0, E, 1, 0, A));
		assertTrue(p.lettresPosees.isEmpty());
		// A on no premium cell, K on the double word centre: (10 + 1) * 2.
		assertEquals(22, move(7, 7, K, 7, 8, A));
		assertEquals(2, p.lettresPosees.size());
	}

	@Test
	public void laterMovesTouchAndCountPremiumsUnderNewTilesOnly() throws IOException {
		p.reset();
		move(7, 7, K, 7, 8, A);
		assertEquals(0, move(0, 0, E, 1, 0, E));
		// E on the double letter cells 6,8 and 8,8, the A already placed between them: 2 + 1 + 2.
		assertEquals(5, move(6, 8, E, 8, 8, E));
		// The double letter under the old E at 6,8 no longer counts: E E.
		assertEquals(2, move(6, 9, E));
		// K A E down, the old centre's double word no longer counts (12), and across E E (2).
		assertEquals(14, move(7, 9, E));
		// A blank (E + 30) at 8,9: across E E blank (2), down E blank (1).
		assertEquals(3, move(8, 9, E + 30));

		StringWriter w = new StringWriter();
		p.save(new PrintWriter(w, true));
		p.reset();
		p.load(reader(w.toString()));
		assertEquals(7, p.lettresPosees.size());
		assertArrayEquals(new int[]{8, 9, E + 30}, p.lettresPosees.get(6));
		assertFalse(p.clickUser(8, 9, E));
	}

	@Test
	public void allSevenTilesAddFifty() {
		p.reset();
		// Seven A from 4,7 to 10,7 through the double word centre: 7 * 2 + 50.
		assertEquals(64, move(4, 7, A, 5, 7, A, 6, 7, A, 7, 7, A, 8, 7, A, 9, 7, A, 10, 7, A));
	}
}

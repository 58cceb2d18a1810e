/*
 * Drives ScrabbleActivity under Robolectric as a user would. start builds the activity, can first
 * write a save file into appdir, and then brings the activity up to visible. place clicks a tile
 * button and then sends the WebView client the androidcall01c URL that the board page sends for a
 * tap. The tests then check the hand on the seven buttons, the last URL loaded into the WebView,
 * the score text, toasts, tones and save files. Dialogs appear only once the main looper is idled.
 */
package fr.elbevan.scrabble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

/** The app's jobs, as a user drives them: tile buttons, taps sent by the board page, OK, Cancel, menu. */
@RunWith(RobolectricTestRunner.class)
public class ScrabbleActivityTest {

	/**
	 * Slot i of the hand is shown on BUTTONS[i], so hand() reads the seven slots in order, with '
	 * ' for an empty one.
	 */
	private static final int[] BUTTONS = {R.id.buttonLettre1, R.id.buttonLettre2, R.id.buttonLettre3,
		R.id.buttonLettre4, R.id.buttonLettre5, R.id.buttonLettre6, R.id.buttonLettre7};

	private ActivityController<ScrabbleActivity> c;
	private ScrabbleActivity a;
	private WebView wv;

	/** Starts the app; with a save name, on a saved game of one player holding hand, the pile A to Z. */
	private void start(String save, String hand) throws IOException {
		c = Robolectric.buildActivity(ScrabbleActivity.class).create();
		if (save != null)
			try (FileWriter f = new FileWriter(new File(ScrabbleActivity.appdir, save))) {
				// After the header line come the score 0 and the hand padded to seven with %-7s.
				// The last line is the pile in draw order, so playing EAT from "EAT    " refills
				// all seven slots as ABCDEFG.
				f.write("nplayer 1 0\n0\n" + String.format("%-7s", hand) + "\n0\nABCDEFGHIJKLMNOPQRSTUVWXYZ\n");
			}
		// The file is written after create() and before start(), and once this returns the game it
		// holds is in play.
		a = c.start().resume().visible().get();
		wv = a.findViewById(R.id.web1);
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private String hand() {
		String s = "";
		for (int id : BUTTONS) s += text(id);
		return s;
	}

	/** Chooses the tile of slot (0 to 6), then taps cell (x, y) of the page. */
	private void place(int slot, int x, int y) {
		a.findViewById(BUTTONS[slot]).performClick();
		// Cell (x, y) becomes pixel (36 + 21x, 38 + 21y): cell 7,7 gives clicx183y185, the URL
		// later tests tap directly.
		tap("androidcall01c:clicx" + (36 + 21 * x) + "y" + (38 + 21 * y));
	}

	private void tap(String url) {
		// True means the activity handled the URL itself instead of letting the page load it.
		assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url));
	}

	private String page() {
		return shadowOf(wv).getLastLoadedUrl();
	}

	private AlertDialog dialog() {
		// Idling first lets the DialogFragment shown by a click actually create its dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void answer(String txt, int button) {
		// The slot 0 tile must open the text dialog, as the blank does in
		// blankTileTakesTheLetterTyped.
		a.findViewById(BUTTONS[0]).performClick();
		AlertDialog d = dialog();
		((EditText) d.findViewById(R.id.editfield)).setText(txt);
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsNewGame() throws IOException {
		start(null, null);
		assertTrue(hand().matches("[A-Z*]{7}"));
		// 102 tiles in the full bag, less the 7 of the hand.
		assertEquals(95, Pioche.getPioche().lettres.size());
		assertEquals("file://" + ScrabbleActivity.appdir + "/test.html", page());
		assertTrue(new File(ScrabbleActivity.appdir, "test.html").length() > 0);
	}

	@Test
	public void resumesLastGame() throws IOException {
		start("partie2015", "EAT");
		place(0, 7, 7);
		place(1, 8, 7);
		place(2, 9, 7);
		a.findViewById(R.id.buttonOK).performClick();

		start(null, null);
		// This time no file is written; the game saved by the OK above is the one reloaded.
		assertEquals("Last game reloaded", ShadowToast.getTextOfLatestToast());
		assertEquals("ABCDEFG", hand());
		// The page gets x*10000 + y*100 + letter, with A as 0: 90719 is T (19) at 9,7.
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(90719)", page());
		place(1, 8, 8);
		a.findViewById(R.id.buttonOK).performClick();
		// B on a double letter cell under A: BA = 3*2 + 1, on top of the 6 reloaded.
		assertEquals("Score: 13 (+7)", text(R.id.textView));

		// A cut save file gives a new game that plays.
		try (FileWriter f = new FileWriter(new File(ScrabbleActivity.appdir, "partie2016"))) {
			f.write("nplayer 1 0\n");
		}
		start(null, null);
		a.findViewById(R.id.buttonCancel).performClick();
		assertTrue(hand().matches("[A-Z*]{7}"));
	}

	@Test
	public void tileButtonChoosesItsLetter() throws IOException {
		start("partie2015", "KEA");
		place(1, 3, 5);
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(30504)", page());
	}

	@Test
	public void blankTileTakesTheLetterTyped() throws IOException {
		start("partie2015", "*E");
		// An empty answer and a cancelled one both leave the blank in the hand, though the cell is
		// tapped after each.
		answer("", AlertDialog.BUTTON_POSITIVE);
		tap("androidcall01c:clicx183y185");
		answer("q", AlertDialog.BUTTON_NEGATIVE);
		tap("androidcall01c:clicx183y185");
		assertEquals("*E     ", hand());

		answer("q", AlertDialog.BUTTON_POSITIVE);
		tap("androidcall01c:clicx183y185");
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(70716)", page());
		place(1, 8, 7);
		a.findViewById(R.id.buttonOK).performClick();
		// The blank is stored as q (16) + 30 = 46 and scores 0, so q E through the double word
		// centre gives (0 + 1) * 2.
		assertArrayEquals(new int[]{7, 7, 46}, PlateauNoGui.getPlateau().lettresPosees.get(0));
		assertEquals("Score: 2 (+2)", text(R.id.textView));
	}

	@Test
	public void tapPlacesTileOnFreeCellOnly() throws IOException {
		start("partie2015", "EA");
		a.findViewById(BUTTONS[0]).performClick();
		// Pixel 120,200 lands on cell 4,7, since 40704 is E (4) there.
		tap("androidcall01c:clicx120y200");
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(40704)", page());
		assertEquals(" A     ", hand());

		// A taken cell and an off-board cell each play a tone and leave the hand as it was.
		place(1, 4, 7);
		place(1, 15, 7);
		assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
		assertEquals(" A     ", hand());
	}

	@Test
	public void secondTapWithoutTilePlacesNothing() throws IOException {
		start("partie2015", "EK");
		place(0, 7, 7);
		// Pixel 204,185 is cell 8,7, but no tile has been chosen since the last placement, so the
		// page still shows the E at 7,7.
		tap("androidcall01c:clicx204y185");
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(70704)", page());
		place(1, 8, 7);
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(80710)", page());
		a.findViewById(R.id.buttonOK).performClick();
		// E and K across the double word centre: (1 + 10) * 2.
		assertEquals("Score: 22 (+22)", text(R.id.textView));
	}

	@Test
	public void okScoresValidMoveElseRollsBack() throws IOException {
		start("partie2015", "EAT");
		File save = new File(ScrabbleActivity.appdir, "partie2015");
		// Deleting the save first lets the check below show that a rejected move writes nothing.
		save.delete();
		place(0, 0, 0);
		place(1, 1, 0);
		a.findViewById(R.id.buttonOK).performClick();
		// The move misses the centre, so OK takes its tiles off the page, the last being A at 1,0,
		// and returns them to the hand.
		assertEquals("javascript:scrab.autoPlayers[0].detDelLettre(10000)", page());
		assertEquals("EAT    ", hand());
		assertFalse(save.exists());

		place(0, 7, 7);
		place(1, 8, 7);
		place(2, 9, 7);
		a.findViewById(R.id.buttonOK).performClick();
		// EAT through the double word centre: (1 + 1 + 1) * 2.
		assertEquals("Score: 6 (+6)", text(R.id.textView));
		assertEquals("ABCDEFG", hand());
		assertTrue(new String(Files.readAllBytes(save.toPath())).contains("ABCDEFG"));
	}

	@Test
	public void cancelTakesMoveBack() throws IOException {
		start("partie2015", "EA");
		place(0, 7, 7);
		place(1, 8, 7);
		a.findViewById(R.id.buttonCancel).performClick();
		assertEquals("javascript:scrab.autoPlayers[0].detDelLettre(80700)", page());
		assertEquals("EA     ", hand());
		place(1, 7, 7);
		assertEquals("javascript:scrab.autoPlayers[0].detShowLettre(70700)", page());
	}

	@Test
	public void restartStartsFreshGameAndSaveName() throws IOException {
		start("partie7", "EA");
		place(0, 7, 7);
		place(1, 8, 7);
		a.findViewById(R.id.buttonOK).performClick();

		shadowOf(a).clickMenuItem(R.id.restart);
		assertEquals(95, Pioche.getPioche().lettres.size());
		assertTrue(PlateauNoGui.getPlateau().lettresPosees.isEmpty());
		String h = hand();
		assertTrue(h.matches("[A-Z*]{7}"));
		// Leaving the app and coming back keeps the game in progress.
		c.pause().stop().restart().start().resume();
		assertEquals(h, hand());
		// Takes two non-blank slots so that no dialog opens; j looks past i, so a repeated letter
		// still gives two slots.
		int i = h.indexOf(h.replace("*", "").charAt(0)), j = h.indexOf(h.replace("*", "").charAt(1), i + 1);
		place(i, 7, 7);
		place(j, 7, 8);
		a.findViewById(R.id.buttonOK).performClick();
		// After a restart, a confirmed move saves the game under partie2015.
		assertTrue(new File(ScrabbleActivity.appdir, "partie2015").exists());
	}

	@Test
	public void presetDealsTheSameTilesEachTime() throws IOException {
		start(null, null);
		String[] hands = new String[2];
		for (int k = 0; k < 2; k++) {
			shadowOf(a).clickMenuItem(R.id.preset);
			AlertDialog d = dialog();
			((Spinner) d.findViewById(R.id.spinner)).setSelection(2);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			hands[k] = hand();
			assertEquals(95, Pioche.getPioche().lettres.size());
		}
		assertTrue(hands[0].matches("[A-Z*]{7}"));
		assertEquals(hands[0], hands[1]);
	}
}

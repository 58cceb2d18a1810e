/*
 * Runs a Scrabble game on Android: the board is an HTML page copied from the app's "board" assets
 * into a cache directory and shown in a WebView, while the current player's seven tiles are native
 * buttons. Choosing a tile sets buttonUsed and lettreChoisie; a board tap comes back from the
 * page's JavaScript as a URL that myWebViewClient parses into a cell. PlateauNoGui checks the
 * cell, and poseLettre draws the tile by calling the page's detShowLettre. OK scores and saves the
 * move to a "partie" file, Cancel takes the tiles back, and onStart reloads the newest save once.
 */
package fr.elbevan.scrabble;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

public class ScrabbleActivity extends FragmentActivity 
{	
	private WebView wv;
	private myWebViewClient webViewClient;
	/**
	 * Index of the letter to lay: 0 to 25 for A to Z, 30 to 55 for a joker played as A to Z, and
	 * -1 when none is chosen.
	 */
	private int lettreChoisie = 0;
	
	/**
	 * Directory holding the board page and the save files; it stays null if prepareSDcard finds no
	 * cache directory.
	 */
	public static File appdir = null;
	
	private boolean isStar = false;
	
	/**
	 * Set to the most recently created activity once onCreate has finished.
	 */
	public static ScrabbleActivity main;
	
	private ArrayList<Joueur> joueurs = new ArrayList<Joueur>();
	
	/**
	 * Index into joueurs of the player whose rack is shown; reset and endPreset set it to 0 with a
	 * single player.
	 */
	private int playerShown = 0;
	/**
	 * Rack slot (0 to 6) of the tile about to be placed, or -1 when none is picked.
	 */
	private int buttonUsed = -1;
	
	/**
	 * Name of the save file, "partie" plus a number; null means the next save uses the default
	 * name.
	 */
	private String nom_partie = null;
		
	/**
	 * Starts a new game: clears the save name, bag, players and board, then reloads the page and
	 * rebuilds the rack and button listeners on the UI thread.
	 */
	private void reset()
	{
		nom_partie = null;
		
		Pioche.getPioche().reset();
		
		joueurs.clear();
		joueurs.add(new Joueur());
		playerShown = 0;
		
		PlateauNoGui.getPlateau().reset();
		
		showBoard();
				
		runOnUiThread(new Runnable() { @Override public void run() {
			
			buttonsLettres();
    		otherButtons();
			
		}});
		
	}
	
	/**
	 * prepareSDcard must run before reset, because reset's showBoard builds its URL from appdir,
	 * and initGUI must run before reset too, because showBoard uses wv.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		System.out.println("scrab on create");
		
		prepareSDcard();
		
		initGUI();
		
		reset();
		
		System.out.println("scrab init done");
		
		main = this;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		// Only the first start loads the last saved game; coming back to the app keeps the game
		// in progress, unsaved restart, preset and unconfirmed tiles included.
		if(!stateLoaded)
		{
			stateLoaded = true;
			
			redrawLetters = true;
			
			loadState();
		}
		
	}
	
	/**
	 * Set once the first onStart has loaded the last save.
	 */
	private boolean stateLoaded = false;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        // Restart starts a fresh game without deleting the save file.
        case R.id.restart:
        	reset();
        	return true;
        case R.id.preset:
        	// Clearing the name makes the first save after a preset go to the default name.
        	nom_partie = null;
            Pioche.getPioche().choosePreset(getSupportFragmentManager());
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
	
	/**
	 * Like reset but leaves the bag and the save name untouched, so the drawn letters set up by a
	 * preset are kept.
	 */
	public void endPreset()
	{
		joueurs.clear();
		joueurs.add(new Joueur());
		playerShown = 0;
		
		PlateauNoGui.getPlateau().reset();
		
		showBoard();
		
		runOnUiThread(new Runnable() { @Override public void run() {
			
			buttonsLettres();
    		otherButtons();
			
		}});
		
	}
	
	/**
	 * Loads the save with the highest number and rebuilds players, board and bag from it; the read
	 * order must match saveCurState.
	 */
	private void loadState()
	{
		File d=new File(appdir+"/");
		
		File[] fs = d.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File file, String name) {
				return name.startsWith("partie");
			}
		});
		
		System.out.println("loadstate "+(fs==null?0:fs.length));
		
		if(fs==null || fs.length==0)return;
		int i;
		
		// prend le fichier le plus recent au cas ou on en aurait plusieurs
		int[] times = new int[fs.length];
		for(i=0;i<times.length;i++){
			int j = fs[i].getName().indexOf("partie");
			// For "partie2016" the name starts with "partie" at index 0, so substring(6) gives
			// 2016.
			times[i] = Integer.parseInt(fs[i].getName().substring(j+6));
		}
		Arrays.sort(times);
		int last = times[times.length-1];
		
		nom_partie = "partie"+last;
		
		String fd = appdir+"/"+nom_partie;
		BufferedReader f = null;
		try 
		{
			System.out.println("loading "+fd);
			f = new BufferedReader(new FileReader(fd));
			
			// The header line has the form "nplayer <count> <shown player>".
			String stmp = f.readLine();
			String[] ss = stmp.split(" ");
			int nj = Integer.parseInt(ss[1]);
			playerShown = Integer.parseInt(ss[2]);
			
			joueurs.clear();
			for(i=0;i<nj;i++){
				joueurs.add(Joueur.load(f));
			}
			
			buttonsLettres();
			
			PlateauNoGui.getPlateau().load(f);
			
			// Tiles already on the saved board are sent to the page one by one.
			for (int[] l : PlateauNoGui.getPlateau().lettresPosees)
			{
				poseLettre(l[0],l[1],l[2]);
			}
			
			Pioche.getPioche().load(f);
			
			f.close();
			
			System.out.println("scrab game loaded from "+fd);
			GuiUtils.showMessage("Last game reloaded");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			try { if(f!=null) f.close(); } catch(IOException e2) {}
			// A cut or bad save file leaves a part loaded, so a new game starts instead, saved
			// under the same name so that it replaces the bad file.
			reset();
			nom_partie = "partie"+last;
		}
	}
	
	/**
	 * Writes the header, then each player, then board and bag, over any earlier content of the
	 * same file.
	 */
	private void saveCurState()
	{
		if(nom_partie==null)
			nom_partie="partie2015";
		
		String fd = appdir+"/"+nom_partie;
		try 
		{
			PrintWriter f = new PrintWriter(new FileWriter(fd));
			
			// For example one player shown at index 0 gives "nplayer 1 0".
			f.println("nplayer "+joueurs.size()+" "+playerShown);
			for(int i=0;i<joueurs.size();i++){
				joueurs.get(i).save(f);
			}
			
			PlateauNoGui.getPlateau().save(f);
			Pioche.getPioche().save(f);
			
			f.close();
			
			System.out.println("scrab game saved in "+fd);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Hooks up Cancel, OK and the two zoom buttons.
	 */
	private void otherButtons()
	{
		{
			Button b = findViewById(R.id.buttonCancel);
			b.setOnClickListener(new View.OnClickListener() 
	        {
				@Override
				public void onClick(View v) {
	
					joueurs.get(playerShown).cancelLetters();
					
					PlateauNoGui.getPlateau().resetLettresCliquees();
					
					// Must run before lettreposees is cleared, since it erases exactly the cells
					// listed there.
					effaceLettresSurPlateau();
					
					buttonsLettres();
					
					lettreposees.clear();
				}
			});
		}
		{
			Button b = findViewById(R.id.buttonOK);
			b.setOnClickListener(new View.OnClickListener() 
	        {
				@Override
				public void onClick(View v) {
					
					// The board scores the pending tiles; zero or less means the move is refused
					// and is undone as with Cancel.
					int pts = PlateauNoGui.getPlateau().confirmLettres();
					System.out.println("scrab pts "+pts);
					if(pts<=0)
					{
						joueurs.get(playerShown).cancelLetters();
						
						PlateauNoGui.getPlateau().resetLettresCliquees();
						
						effaceLettresSurPlateau();
					}
					else
					{
						joueurs.get(playerShown).finitCoup(pts);
						int sc = joueurs.get(playerShown).getScore();
						
						// The game is saved only after a scored move, so cancelled or refused
						// tiles never reach the file.
						saveCurState();
						
						TextView tt = findViewById(R.id.textView);
				        tt.setText("Score: "+sc+" (+"+pts+")");
				        tt.invalidate();
						
					}
					// The rack is rebuilt in both branches, since each listener captures the
					// letter its slot held when it was built.
					buttonsLettres();
					
					lettreposees.clear();
		        }
		    });
		}
		{
			Button b2 = findViewById(R.id.zoomin);
			b2.setOnClickListener(new View.OnClickListener() { 
		        @Override
		        public void onClick(View v) {
		        	WebView wv = findViewById(R.id.web1);
					wv.zoomIn();
					wv.invalidate();
		        }
		    });
		}
    
		{
			Button b3 = findViewById(R.id.zoomout);
			b3.setOnClickListener(new View.OnClickListener() { 
		        @Override
		        public void onClick(View v) {
		        	WebView wv = findViewById(R.id.web1);
		        	wv.zoomOut();
					wv.invalidate();
		        }
		    });
		}
		
	}
	
	
	/**
	 * Button ids in slot order, so buts[i] shows joueurs.get(playerShown).lettres[i].
	 */
	private final int[] buts = {R.id.buttonLettre1,R.id.buttonLettre2,R.id.buttonLettre3,R.id.buttonLettre4,R.id.buttonLettre5,R.id.buttonLettre6,R.id.buttonLettre7};
	
	private void buttonsLettres()
	{
	    for(int i=0;i<7;i++)
	    {
	    	final int buttonnum=i;
	    	
	        Button b = findViewById(buts[i]);
	        
	        // The letter is fixed into the listener here, so the rack must be rebuilt whenever the
	        // player's letters change.
	        final char l = joueurs.get(playerShown).lettres[i];
	        
	        System.out.println("setting button "+i+" "+l);
	        
	        b.setText("" + l);
	        b.invalidate();
	        
	        b.setOnClickListener(new View.OnClickListener() 
	        {
				@Override
				public void onClick(View v) {
		        	
					// Set even for an empty slot; the board click handler then refuses the move
					// because the slot holds ' '.
					buttonUsed = buttonnum;
					
					switch(l)
					{
					case 'A': {lettreChoisie = 0;break;}
					case 'B': {lettreChoisie = 1;break;}
					case 'C': {lettreChoisie = 2;break;}
					case 'D': {lettreChoisie = 3;break;}
					case 'E': {lettreChoisie = 4;break;}
					case 'F': {lettreChoisie = 5;break;}
					case 'G': {lettreChoisie = 6;break;}
					case 'H': {lettreChoisie = 7;break;}
					case 'I': {lettreChoisie = 8;break;}
					case 'J': {lettreChoisie = 9;break;}
					case 'K': {lettreChoisie = 10;break;}
					case 'L': {lettreChoisie = 11;break;}
					case 'M': {lettreChoisie = 12;break;}
					case 'N': {lettreChoisie = 13;break;}
					case 'O': {lettreChoisie = 14;break;}
					case 'P': {lettreChoisie = 15;break;}
					case 'Q': {lettreChoisie = 16;break;}
					case 'R': {lettreChoisie = 17;break;}
					case 'S': {lettreChoisie = 18;break;}
					case 'T': {lettreChoisie = 19;break;}
					case 'U': {lettreChoisie = 20;break;}
					case 'V': {lettreChoisie = 21;break;}
					case 'W': {lettreChoisie = 22;break;}
					case 'X': {lettreChoisie = 23;break;}
					case 'Y': {lettreChoisie = 24;break;}
					case 'Z': {lettreChoisie = 25;break;}
					// A joker opens a prompt; lettreChoisie is only set once the user answers.
					case '*': {chooseStarLetter();break;}
					}
				}
			});
	        
	    }
		
	}
	
	/**
	 * Asks which letter the joker stands for and stores it with a 30 offset, or -1 when the answer
	 * is empty, cancelled or not A to Z.
	 */
	private void chooseStarLetter()
	{
		GuiUtils.askUser("msg inutile", new GuiUtils.UserFeedback() 
		{
			@Override
			public void pressOK(String txt0) 
			{
				if(txt0==null)lettreChoisie=-1;
				else{
					// An answer of " e " becomes "E", index 4, then 34 after the offset.
					String txt = txt0.trim().toUpperCase();
					if(txt.length()==0)lettreChoisie=-1;
					else
					{
						char c = txt.charAt(0);
						if(!Character.isLetter(c))lettreChoisie=-1;
						else
						{
							switch(c)
							{
							case 'A': {lettreChoisie = 0;break;}
							case 'B': {lettreChoisie = 1;break;}
							case 'C': {lettreChoisie = 2;break;}
							case 'D': {lettreChoisie = 3;break;}
							case 'E': {lettreChoisie = 4;break;}
							case 'F': {lettreChoisie = 5;break;}
							case 'G': {lettreChoisie = 6;break;}
							case 'H': {lettreChoisie = 7;break;}
							case 'I': {lettreChoisie = 8;break;}
							case 'J': {lettreChoisie = 9;break;}
							case 'K': {lettreChoisie = 10;break;}
							case 'L': {lettreChoisie = 11;break;}
							case 'M': {lettreChoisie = 12;break;}
							case 'N': {lettreChoisie = 13;break;}
							case 'O': {lettreChoisie = 14;break;}
							case 'P': {lettreChoisie = 15;break;}
							case 'Q': {lettreChoisie = 16;break;}
							case 'R': {lettreChoisie = 17;break;}
							case 'S': {lettreChoisie = 18;break;}
							case 'T': {lettreChoisie = 19;break;}
							case 'U': {lettreChoisie = 20;break;}
							case 'V': {lettreChoisie = 21;break;}
							case 'W': {lettreChoisie = 22;break;}
							case 'X': {lettreChoisie = 23;break;}
							case 'Y': {lettreChoisie = 24;break;}
							case 'Z': {lettreChoisie = 25;break;}
							// Letters outside A to Z, such as accented ones, pass isLetter but
							// land here.
							default: lettreChoisie=-1;break;
							}
							
							// lettre choisie pour le joker : decalee de 30
							if(lettreChoisie>=0)
								lettreChoisie+=30;
							
							
						}
					}
				}
			}
			// Cancelling leaves no letter chosen, so the next board tap is ignored.
			@Override
			public void pressCancel() {
				lettreChoisie = -1;
			}
		},getSupportFragmentManager());
	}
	
	/**
	 * Reloading the page wipes the drawn tiles; tiles that were already confirmed are drawn again
	 * only when redrawLetters is set.
	 */
	public void showBoard()
	{
		String f = appdir+"/test.html";
		wv.loadUrl("file://"+f);
	}
	
    private void initGUI()
    {
        setContentView(R.layout.main);
        
        wv = findViewById(R.id.web1);

        webViewClient = new myWebViewClient();
        wv.setWebViewClient(webViewClient);

       	// JavaScript must be on for the board page and for the "javascript:" calls sent to it.
       	wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setSupportZoom(true);      
    }

	/**
	 * Copies an asset folder into outputDir, recursing into any entry whose open fails with
	 * FileNotFoundException.
	 */
	private void copyFromAssets(String inputDir, File outputDir) 
	{
		AssetManager mgr = getResources().getAssets();

		try {
			String[] fs = mgr.list(inputDir);

			for (String s:fs)
			{
				System.out.println("scrab found in assets "+s);
				try
				{
					InputStream i = mgr.open(inputDir+"/"+s);
					File f0 = new File(outputDir,s);
					FileOutputStream f = new FileOutputStream(f0);
					// Copies one byte at a time until read returns -1.
					while(true)
					{
						int d = i.read();
						if(d<0)break;
						f.write(d);
					}
					f.close();
					i.close();
					System.out.println("scrab copied file: "+f0.getAbsolutePath());
				}
				catch(FileNotFoundException e)
				{
					// pas un fichier : on le traite comme un repertoire
					System.out.println("scrab error in copy "+e);
					File f = new File(outputDir,s);
					f.mkdirs();
					copyFromAssets(inputDir+"/"+s,f);
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			showMessage("DISK ERROR: "+e.toString());
		}
		
		System.out.println("endof copy");
	}

	/**
	 * Picks external cache storage when it is mounted writable, otherwise internal cache, and
	 * creates the "scrabble" directory there.
	 */
	private void prepareSDcard()
	{
		System.out.println("scrab preparesdcard");
		
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		File d=null;
		if(mExternalStorageAvailable & mExternalStorageWriteable)
		{
			d = getExternalCacheDir();
		}

		// si on ne peut pas utiliser le sdcard externe
		if(d==null) 
		{
			d = getCacheDir();
		}
		
		if(d==null)
		{
			showMessage("scrab R/W ERROR sdcard");
		}
		else
		{
			System.out.println("scrabble cachedir "+d.getAbsolutePath());
			appdir=new File(d,"scrabble"); 
			// Assets are copied only when the directory is new, so an existing directory keeps its
			// old board files.
			if(!appdir.exists())
			{
				appdir.mkdirs();
				copyFromAssets("board",appdir);
			}
			else
			{
				showMessage("app dir already setup");
			}
		}
		
		System.out.println("scrabapp appdir "+appdir);
	}
	
	

	
	/**
	 * Posts the toast to the UI thread, so any thread can call it.
	 */
	public void showMessage(final String txt)
	{
		runOnUiThread(new Runnable() { @Override public void run() {
			
			Toast.makeText(getBaseContext(), txt, Toast.LENGTH_LONG).show();
			
		}});
	}
	
	
	
	/**
	 * Removes this move's pending tiles from the page; a joker code such as 70734 is sent as
	 * 70704, since the page is given the letter without the offset.
	 */
	private void effaceLettresSurPlateau()
	{
		WebView view = findViewById(R.id.web1);
		for(int z0:lettreposees)
		{
			int z = z0;
			if(z%100>=30)z-=30;
			view.loadUrl("javascript:scrab.autoPlayers[0].detDelLettre("+z+")");
		}
	}
	
	/**
	 * Places the picked rack tile on the tapped cell: blanks its button, records it in
	 * lettreposees and draws it on the page.
	 */
	private void poseLettre(WebView view, int casex, int casey)
	{
		System.out.println("scrab pose lettre "+buttonUsed);
		
		if(buttonUsed<0)
			return;
		
		// Returns early if the player refuses the slot, so nothing is drawn.
		if(!joueurs.get(playerShown).usingLettre(buttonUsed))
			return;
		
		System.out.println("scran set button lettre");
		Button b = findViewById(buts[buttonUsed]);
		b.setText(" ");
		b.invalidate();
    	
		// on enleve le buttonUsed qui a ete utilise
		buttonUsed = -1;
		
		// Cell (7,7) with E gives 70704; a joker E gives 70734, which is kept in the list but sent
		// as 70704.
		int z = (casex*10000)+(casey*100)+lettreChoisie;
		
		lettreposees.add(z);
		
		if(lettreChoisie>=30)
			z-=30;
		
		System.out.println("scrab call webview lettre "+z);
		view.loadUrl("javascript:scrab.autoPlayers[0].detShowLettre("+z+")");
		System.out.println("scrab poselettre fin");
		
	}

	private final int OFFSET_REMOVE = 50;
	
	/**
	 * Codes of the tiles laid during the current move, used by Cancel and OK; cleared when the
	 * move ends.
	 */
	private ArrayList<Integer> lettreposees = new ArrayList<Integer>(); 
	
	/**
	 * Turns the page's navigation into game commands and redraws saved tiles when a page load
	 * ends.
	 */
	private class myWebViewClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view,String url)
		{
			System.out.println("webview page finished loading "+url);
			
			// After a reload the saved tiles are drawn once the page has finished loading, so they
			// appear on the page that showBoard loaded.
			if(redrawLetters)
			{
				for (int[] l : PlateauNoGui.getPlateau().lettresPosees)
				{
					poseLettre(l[0],l[1],l[2]);
				}
				redrawLetters=false;
			}
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode,String url,String description)
		{
			System.out.println("webview page received error "+url);
			System.out.println("ERROR= "+errorCode+" "+description);
		}
		
		
		/**
		 * Any URL containing "androidcall" is consumed here (true) and not loaded; other URLs
		 * return false and the WebView loads them.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean ok=false;
			
			System.out.println("scrab mywebclient detecting command from javascript: "+url);
			
			String s = url.toLowerCase();
			int i = s.indexOf("androidcall");
			if(i>=0)
			{
				ok=true;
				
				if(s.substring(i).startsWith("androidcallmsg"))
				{
					System.out.println("scrab webview msg "+s.substring(i).substring(14));
				}
				else
				{
					if(s.substring(i).startsWith("androidcall01c:clicx"))
					{
		        		System.out.println("received mouse clic");

		        		int z = s.indexOf('y',i);

		        		// For "...androidcall01c:clicx120y80" the x text starts 20 characters
		        		// after the marker, giving x 120 and y 80, which is cell ((120-36)/21,
		        		// (80-38)/21) = (4, 2).
		        		int x = Integer.parseInt(s.substring(i+20,z));
		        		int y = Integer.parseInt(s.substring(z+1));

		        		// conversion des pixels en numero de case
		        		int casex = (x-36)/21;
		        		int casey = (y-38)/21;

		        		// A negative value means no letter is chosen, for example after a
		        		// cancelled joker prompt, and the chosen slot must still hold its tile,
		        		// else the click is ignored.
		        		if(lettreChoisie>=0 && buttonUsed>=0 && joueurs.get(playerShown).lettres[buttonUsed]!=' ')
		        		{
		        			// The board accepts or refuses the letter at that cell; a refusal
		        			// plays an error sound and keeps the tile in the rack.
		        			if(PlateauNoGui.getPlateau().clickUser(casex, casey, lettreChoisie))
		        			{
		        				poseLettre(view,casex,casey);
		        			}
		        			else
		        			{
		        				SoundUtils.playError();
		        			}
		        		}
					}
					
					System.out.println("WARNING: unknown androidcall01 from javascript !");
				}
			}
			
			// True only for "androidcall" URLs.
			return ok;
		}
	}
	
	/**
	 * Set by the first onStart so that onPageFinished draws the saved tiles on the page once.
	 */
	private boolean redrawLetters = false;
	/**
	 * Draws a tile from a saved board: removes the joker offset and encodes it as casex*10000 +
	 * casey*100 + letter. It does not add to lettreposees, so Cancel never erases these tiles.
	 */
	void poseLettre(final int casex, final int casey, final int l)
	{
		final int ll;
		if(l>=30)ll=l-30;
		else ll = l;
		
		final int z = (casex*10000)+(casey*100)+ll;
		
		runOnUiThread(new Runnable() { @Override public void run() {
			
			WebView view = findViewById(R.id.web1);
			view.loadUrl("javascript:scrab.autoPlayers[0].detShowLettre("+z+")");
			
		}});
	}
	
	/**
	 * Holds a Context and a method that only prints a message.
	 */
	private class WebAppInterface
	{
		Context context;
		
		public WebAppInterface(Context c)
		{
			context=c;
		}
		
		public void msg1()
		{
			System.out.println("web android message 1");
		}
	}
}

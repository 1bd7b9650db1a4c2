/*
 * Shows 32 buttons and, depending on the integer "mode" extra received at launch, opens a verse
 * viewer or a puzzle for the pressed entry. A button's position in bts is its index into names and
 * number. parse fills those lists in document order from the raw XML resource "ayatlist", so the
 * order of its ayat and number elements must match the button order set up in onCreate. Mode 0
 * passes the entry's number and name to AyatViewer. Mode 1 looks for a verse that has a puzzle
 * image and passes its zero-based index and the name to PuzzleActivity.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class KoraanKidsActivity extends Activity
{
	
	/**
	 * Text of each ayat element, indexed like bts.
	 */
	List<String> names = new ArrayList<String>(); 
    /**
     * Value of each number element, indexed like bts and names.
     */
    List<Integer> number = new ArrayList<Integer>(); 
	/**
	 * 0 opens the viewer, 1 the puzzle; any other value makes clicks do nothing.
	 */
	int mode = 0;
    /**
     * All 32 slots are filled in onCreate; the styling loop and the click search expect none to be
     * null.
     */
    Button[] bts = new Button[32];
	private  View.OnClickListener l = new  View.OnClickListener()
	{
		@Override
		public  void  onClick(View v)
		{
		// Finds the pressed button by identity; its position selects the entry in names and
		// number.
		for(int i=0;i<bts.length;i++)
			if(bts[i] == v)
			{
				if(mode == 0)
				{
					Intent intent = new Intent(KoraanKidsActivity.this, AyatViewer.class);
					intent.putExtra("number",number.get(i));
					intent.putExtra("name",names.get(i));
					
			    	startActivity(intent);  
				}
				else if (mode== 1)
				{
					Intent intent = new Intent(KoraanKidsActivity.this, PuzzleActivity.class);
					
					// Math.random() is below 1.0, so the cast gives 0 and rd is always 1.
					int rd = ( (int) (1.0 * Math.random()))+1;
					Log.v(names.get(i)+" Button",rd+"");
					int c1 = 0;
					
					// find the rd-th verse that has a puzzle image
					for(int t=1;t<30;t++)
					{
						// Probes drawables named "<name>_<t>_1" for t from 1 to 29; an identifier
						// of 0 means no such drawable exists.
						if(getResources().getIdentifier(names.get(i)+"_"+t+"_1","drawable",getPackageName()) != 0)
						c1++;
						
						if(c1 == rd)
						{
							// Passes a zero-based index: a first image found at t=3 gives bayt=2.
							// If no t from 1 to 29 has an image, the activity starts without bayt
							// or soura extras.
							intent.putExtra("bayt",t-1);
							intent.putExtra("soura",names.get(i));
							break;
						}
					}
					
					startActivity(intent);
				}
			}
		}
	};

  
    @Override
    public  void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       
        // The launching intent must carry extras; Bundle.getInt reads a missing "mode" key as 0.
        mode = getIntent().getExtras().getInt("mode");
        
        // The layout must be set before findViewById can return the buttons.
        setContentView(R.layout.main);
        
        
        
        bts[0] =  (Button) findViewById(R.id.ma3oun);
        bts[0].setOnClickListener(l);
        
        bts[1] =  (Button) findViewById(R.id.nasr);
        bts[1].setOnClickListener(l);
        
        bts[2] =  (Button) findViewById(R.id.alnas);
        bts[2].setOnClickListener(l);
        
        bts[3] =  (Button) findViewById(R.id.masad);
        bts[3].setOnClickListener(l);
        
        bts[4] =  (Button) findViewById(R.id.fati7a);
        bts[4].setOnClickListener(l);
        bts[5] =  (Button) findViewById(R.id.fil);
        bts[5].setOnClickListener(l);
        
        	bts[6] =  (Button) findViewById(R.id.ikhlas);
           bts[6].setOnClickListener(l);
           
           bts[7] =  (Button) findViewById(R.id.kfiroun);
            bts[7].setOnClickListener(l);
            bts[8] =  (Button) findViewById(R.id.kawthar);
            bts[8].setOnClickListener(l);
            bts[9] =  (Button) findViewById(R.id.koureish);
            bts[9].setOnClickListener(l);
            bts[10] =  (Button) findViewById(R.id.falak);
            bts[10].setOnClickListener(l);
            bts[11] =  (Button) findViewById(R.id.koursi);
            bts[11].setOnClickListener(l);
            bts[12] =  (Button) findViewById(R.id.alaalaa);
            bts[12].setOnClickListener(l);
            bts[13] =  (Button) findViewById(R.id.aladiyat);
            bts[13].setOnClickListener(l);
            bts[14] =  (Button) findViewById(R.id.alalaq);
            bts[14].setOnClickListener(l);
            bts[15] =  (Button) findViewById(R.id.albalad);
            bts[15].setOnClickListener(l);
            bts[16] =  (Button) findViewById(R.id.albayyena);
            bts[16].setOnClickListener(l);
            bts[17] =  (Button) findViewById(R.id.albourouj);
            bts[17].setOnClickListener(l);
            bts[18] =  (Button) findViewById(R.id.alduha);
            bts[18].setOnClickListener(l);
            bts[19] =  (Button) findViewById(R.id.alfajr);
            bts[19].setOnClickListener(l);
            bts[20] =  (Button) findViewById(R.id.alghashya);
            bts[20].setOnClickListener(l);
            bts[21] =  (Button) findViewById(R.id.allayl);
            bts[21].setOnClickListener(l);
            bts[22] =  (Button) findViewById(R.id.alqadr);
            bts[22].setOnClickListener(l);
            bts[23] =  (Button) findViewById(R.id.alqaria);
            bts[23].setOnClickListener(l);
            bts[24] =  (Button) findViewById(R.id.sun);
            bts[24].setOnClickListener(l);
            bts[25] =  (Button) findViewById(R.id.alsharh);
            bts[25].setOnClickListener(l);
            bts[26] =  (Button) findViewById(R.id.altakathur);
            bts[26].setOnClickListener(l);
            bts[27] =  (Button) findViewById(R.id.altarek);
            bts[27].setOnClickListener(l);
            bts[28] =  (Button) findViewById(R.id.alteen);
            bts[28].setOnClickListener(l);
            bts[29] =  (Button) findViewById(R.id.alzalzala);
            bts[29].setOnClickListener(l);
            bts[30] =  (Button) findViewById(R.id.asr);
            bts[30].setOnClickListener(l);
            bts[31] =  (Button) findViewById(R.id.humaza);
            bts[31].setOnClickListener(l);
            
            for(int i = 0;i<bts.length;i++)
            {
            	bts[i].setBackgroundResource ( R.drawable.button);
        		bts[i].setTextSize(19);
       
            }
        
        // Runs after the buttons are wired; clicks need names and number to be filled.
        parse("ayatlist");
      
       
        
        }
    
    void parse(String filename)
    {
    	Document  document  =  null;

    	DocumentBuilder  docBuilder =  null;
    	DocumentBuilderFactory factory =   DocumentBuilderFactory.newInstance();
    	
    	try {
			docBuilder =  factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

    	try {
        			// The file is looked up by name among raw resources.
        			document  = docBuilder.parse(getResources().openRawResource(getResources().getIdentifier(filename, "raw", getPackageName()) ));
        	} catch (SAXException e) {
        			e.printStackTrace();
        	} catch (IOException e) {
        		e.printStackTrace();
        	}

    	Element root  = document.getDocumentElement();
    	
    	// getElementsByTagName searches all descendants in document order, so nesting does not
    	// change the index.
    	NodeList  list = root.getElementsByTagName("ayat");
		if (list != null && list.getLength() > 0)
		{
			for (int i=0; i<list.getLength(); i++)
			{
				Element el = (Element) list.item(i);
				// Takes the value of the element's first child, which is its text.
				names.add(el.getFirstChild().getNodeValue());
				
			}
			
			
		}
		
		list = root.getElementsByTagName("number"); 
		if (list != null && list.getLength() > 0)
		{
			for (int i=0; i<list.getLength(); i++)
			{
				Element el = (Element) list.item(i);
				// The text is parsed as an integer; a non-numeric value throws
				// NumberFormatException.
				number.add(new Integer(el.getFirstChild().getNodeValue()));
			}
			
		}
    
    }
	
}

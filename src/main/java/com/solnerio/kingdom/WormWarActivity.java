/*
 * Runs a WiEngine worm game inside an Android activity. The activity sets up the GL surface, ad
 * banner, sounds and saved level progress, and the engine's Director calls back into it as the
 * surface is created, sized and destroyed. Game layers send message codes to the handler han,
 * which switches scenes (level list, game, help, completion), toggles sound, shows or hides the
 * banner and saves progress. These paths share the static level index, levelList, inGame, ishid
 * and isFirst. The first sizing of the surface runs a loading scene, and saves run after a level
 * ends and when the surface is destroyed.
 */
package com.solnerio.kingdom;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.sound.AudioManager;
import com.peltatra.framework.BaseActivity;
import com.peltatra.framework.CoreService;
import com.cysarix.hua.wormwar.layer.ChildGameLayer;
import com.cysarix.hua.wormwar.layer.GameComplement;
import com.cysarix.hua.wormwar.layer.GameOVerlayer;
import com.cysarix.hua.wormwar.layer.GamePauseLayer;
import com.cysarix.hua.wormwar.layer.HelpLayer;
import com.cysarix.hua.wormwar.layer.ListLayer;
import com.cysarix.hua.wormwar.layer.ListLayer2;
import com.cysarix.hua.wormwar.layer.LoadingLayer;
import com.cysarix.hua.wormwar.mode.DataObject;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.scence.GameScence;
import com.cysarix.hua.wormwar.scence.ListScence;
import com.cysarix.hua.wormwar.scence.OtherScence;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Registered with the Director in onCreate, so the engine calls the onDirector and onSurface
 * methods below.
 */
public class WormWarActivity extends BaseActivity implements
        Director.IDirectorLifecycleListener {

    /**
     * Created in onCreate as the whole content view. isTransparent decides whether it is opaque.
     */
    protected WYGLSurfaceView mGLSurfaceView;
    DataObject mDataObject;
    static {
		// The native engine, sound and physics libraries are loaded once, in the order listed,
		// when the class is initialized, before onCreate builds any engine object.
		System.loadLibrary("wiskia");
		System.loadLibrary("xml2");
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("box2d");
		System.loadLibrary("wisound");
	}
    PowerManager powerManager = null;
    /**
     * Created in onCreate as a full wake lock, which keeps the screen on. onResume acquires it and
     * onPause releases it, so each acquire is paired with one release.
     */
    PowerManager.WakeLock wakeLock = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature to run before setContentView, which is why it
        // comes ahead of the surface setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       

        mGLSurfaceView = new WYGLSurfaceView(this, isTransparent());
        setContentView(mGLSurfaceView);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock");

        // Without this registration none of the surface callbacks run, so no loading scene would
        // ever start.
        Director.getInstance().addLifecycleListener(this);
        addAd();
        addTopView();
        loadSounds();
        // The level progress is loaded before any scene can read levelList.
        getData();
        loadParams();
        
    }
    /**
     * Requests a top banner and hides it at once, but sets ishid to true. onResume shows it only
     * once inGame is also true.
     */
    public void addAd(){
    	adRequest(CoreService.CENTER_TOP,"YOUR_AD_APP_ID");
    	hiddenAd();
    	ishid=true;
    }
    public void addTopView(){
    	
    }
    /**
     * Builds a fresh list scene around createLayer's layer. Messages 7, 15 and 16 then put it on
     * the Director in place of the running scene.
     */
    protected void createScene()
    {
        mScene = new ListScence(this);

        mScene.addChild(createLayer());
        mScene.autoRelease(true);
    }
    protected ListScence mScene;
    /**
     * Supplies the layer that createScene and resumeGame put into the list scene.
     */
    protected Layer createLayer() {
    	return new ListLayer(this);
	}

	protected boolean isTransparent() {
        return false;
    }
    
    /**
     * onSurfaceChanged fires on every size change, and this flag limits the loading scene to the
     * first call.
     */
    private boolean mStarted;
    /**
     * Returning null or an empty string lets onSurfaceCreated continue. Any other text shows a
     * dialog whose OK button finishes the activity.
     */
    protected String checkPrecondition()
    {
        return null;
    }
    
   
    @Override
    protected void onPause() {
        // The engine is paused before the activity pauses, and the banner is hidden while the
        // activity is in the background.
        Director.getInstance().pause();
        super.onPause();
        wakeLock.release();
        hiddenAd();
    }

    @Override
    protected void onResume() {
        Director.getInstance().resume();
        super.onResume();
        wakeLock.acquire();
      Log.e("tt", "resume");
      // The ad is shown again only when a game is running and ishid says its banner was shown;
      // every other case hides it.
      if(ishid&&inGame){
   	   showAd();
      }else{
   	   hiddenAd();
      }
    }

	@Override
    protected void onDestroy() {
        // Ends the Director so the engine stops before the activity is destroyed.
        Director.getInstance().end();

        super.onDestroy();
    }

    public void onDirectorPaused() {

    }

    public void onDirectorResumed() {

    }

    public void onDirectorEnded() {

    }

    public void onDirectorScreenCaptured(String path) {

    }

    /**
     * On the first call, runs a scene holding only LoadingLayer and posts message 100, which makes
     * han call CoreService.onStart on the main thread.
     */
    public void onSurfaceChanged(int width, int height) {
        if (!mStarted) {
            mStarted = true;

            Scene scene = Scene.make();
            LoadingLayer mainLayer = new LoadingLayer(this);
            scene.addChild(mainLayer);
            Director.getInstance().runWithScene(scene);
        	han.sendEmptyMessage(100);
        } 
    }

    public void onSurfaceCreated() {
        String error = checkPrecondition();
        if (!TextUtils.isEmpty(error)){
            final String errorf = error;
            // The dialog is built inside runOnUiThread because Android dialogs must be shown from
            // the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            WormWarActivity.this);
                    builder.setMessage(errorf)
                            .setNegativeButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            finish();
                                        }
                                    }).show();
                }
            });
        }
    }

    public boolean isSound=true;
    /**
     * Toggles music. Turning it off stops the background track only if it is playing. Turning it
     * on restarts R.raw.sound, where -1 makes it loop.
     */
    public void setSound() {
        if (isSound) {
            isSound = false;

            if (AudioManager.isBackgroundPlaying()) {
                AudioManager.stopBackgroundMusic();
            }
        } else {
            isSound = true;

           
            AudioManager.playBackgroundMusic(R.raw.sound, 1, -1);
        }
    }
public void playfeng(){
	if(isSound){
	AudioManager.playEffect(R.raw.fireball_blast, 3);
	}
}
/**
 * Preloads the music and three effects, then starts the looping track without checking isSound,
 * which starts out true.
 */
public void loadSounds(){
	AudioManager.preloadBackgroundMusic(R.raw.sound, 1);
	AudioManager.preloadEffect(R.raw.fireball_blast, 3);
	 AudioManager.preloadEffect(R.raw.sound_da, 1);
	 AudioManager.preloadEffect(R.raw.dao1, 3);
	 AudioManager.playBackgroundMusic(R.raw.sound, 1, -1);
}
/**
 * Plays only while the game layer's isIsok() is false and sound is on. It reads mChildGameLayer,
 * so a game must already have been started.
 */
public void playda(){
	if(!mChildGameLayer.isIsok()){
		if(isSound){
			AudioManager.playEffect(R.raw.dao1, 3);
		}
	}	
}
public void playda1(){
	if(!mChildGameLayer.isIsok()){
		if(isSound){
			AudioManager.playEffect(R.raw.sound_da, 1);
		}
	}
}
public ChildGameLayer mChildGameLayer;
public  ArrayList<LevelStoreBean> levelList;
/**
 * A zero-based index into levelList, shared by every instance because it is static. Messages 1, 22
 * and 104 set it or advance it before a game starts.
 */
public static int level=1;
public void resumeGame(){
	// The saved progress is read again; with nothing saved, getData builds the 21 fresh entries.
	levelList=null;
	getData();
	mScene = new ListScence(this);
	mScene.addChild(createLayer());
	mScene.autoRelease(true);
	Director.getInstance().replaceScene(mScene);
}
/**
 * Set by startGame and restartGame and cleared by message 14. onResume reads it to decide whether
 * the banner comes back.
 */
boolean inGame=false;
/**
 * Stacks the game layer, then the game-over and pause layers hidden above it, so those two draw on
 * top when messages make them visible.
 */
public void startGame(int levelIndex) {
	isFirst=false;
	inGame=true;
	GameScence mGameScence=new GameScence(this,14);
	// The bean comes from the static level, not from levelIndex. levelIndex only picks the banner.
	mChildGameLayer=new ChildGameLayer(levelList.get(level),this);
	mGameScence.addChild(mChildGameLayer);
	overlayer=new GameOVerlayer(this);
	mGamePauseLayer=new GamePauseLayer(this);
	mGameScence.addChild(overlayer);
	mGameScence.addChild(mGamePauseLayer);
	overlayer.setVisible(false);
	this.mGamePauseLayer.setVisible(false);
	mGameScence.autoRelease();
	Director.getInstance().replaceScene(mGameScence);
	setbaner(levelIndex+1);
}
/**
 * Maps a one-based level number to a banner. Levels 11, 12, 15, 16 and 19 get a bottom banner, and
 * 1, 2 and 4 a top one. The other listed numbers hide it, and unlisted numbers change nothing. For
 * example, index 10 arrives as 11 and gets the bottom banner.
 */
public void setbaner(int levelNumber){
	switch (levelNumber) {
	case (11):
	case (12):
	case (15):
	case (16):
	case (19):
		adRequest(CoreService.CENTER_BOTTOM,"YOUR_AD_APP_ID");
		showAd();
		Log.e("tt", "show ad");
		ishid=true;
		break;
	case (1):
	case (4):
	case (2):
		Log.e("tt", "show ad");
		adRequest(CoreService.CENTER_TOP,"YOUR_AD_APP_ID");
		showAd();
		ishid=true;
		break;
	case (5):
	case (6):
	case (13):
	case (14):
	case (17):
	case (18):
	case (20):
	case (21):
	case (7):
	case (9):
			case (3):
				case (8):
				case (10):
					hiddenAd();
		ishid=false;
			break;
	default:
		break;
	}
}
public void exit(){
	CoreService.exit(this);
}
/**
 * Rebuilds the same layer stack as startGame but leaves isFirst unchanged.
 */
public void restartGame(int messageLevel){
	inGame=true;
	GameScence mGameScence=new GameScence(this,14);
	mChildGameLayer=new ChildGameLayer(levelList.get(level),this);
	mGameScence.addChild(mChildGameLayer);
	overlayer=new GameOVerlayer(this);
	mGamePauseLayer=new GamePauseLayer(this);
	mGameScence.addChild(overlayer);
	mGameScence.addChild(mGamePauseLayer);
	overlayer.setVisible(false);
	this.mGamePauseLayer.setVisible(false);
	mGameScence.autoRelease();
	Director.getInstance().replaceScene(mGameScence);
	// The senders of message 6 pass the level sometimes one-based, sometimes as the index, so
	// the banner follows the static index, as startGame's does.
	setbaner(level+1);
}
/**
 * Created by the activity on the main thread, so every case runs there. what selects the action,
 * and arg1 carries a level where one is needed.
 */
public Handler han = new Handler() {
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 100:
			CoreService.onStart(WormWarActivity.this);
			break;
		case 1:
			
			level=msg.arg1;
			// Index 0 on a first launch shows help page 1 instead of starting the level, and
			// isFirst stays true until startGame clears it.
			if(level==0&&isFirst){
				Scene helpScene = Scene.make();
				HelpLayer mHelpLayer = new HelpLayer(WormWarActivity.this,1);
				helpScene.addChild(mHelpLayer);
				Director.getInstance().replaceScene(helpScene);
				return;
			}
			startGame(level);
			break;
		case 20:
			setSound();
			break;
		// The pause layer and game layer are touched only if a game exists. The banner is hidden
		// in every case.
		case 102:
			if(mChildGameLayer!=null){
			mGamePauseLayer.setVisible(true);
			mGamePauseLayer.setlevel(level);
			mChildGameLayer.setEnabled(false);
			mChildGameLayer.pause2();
			}
			banerGone();
			break;
		case 17:
			playda();
			break;
		case 106:
			Scene helpPage2Scene = Scene.make();
			HelpLayer mHelpPage2Layer = new HelpLayer(WormWarActivity.this,2);
			helpPage2Scene.addChild(mHelpPage2Layer);
			helpPage2Scene.autoRelease();
			Director.getInstance().replaceScene(helpPage2Scene);
			break;
		case 11:
			Scene helpPageScene = Scene.make();
			HelpLayer mHelpLayer = new HelpLayer(WormWarActivity.this,1);
			helpPageScene.addChild(mHelpLayer);
			helpPageScene.autoRelease();
			Director.getInstance().replaceScene(helpPageScene);
			break;
		// Returns to the level list and hides the banner.
		case 7:
		case 16:
			createScene();
			Director.getInstance().replaceScene(mScene);
			banerGone();
			break;
		case 8:
			resumeGame();
			break;	
		case 6:
			// restartGame replaces mChildGameLayer, so the enable call reaches the new layer.
			restartGame(msg.arg1);
			mChildGameLayer.setEnabled(true);
			break;	
		// Resumes from the pause layer. updateIsOk runs before input is turned back on.
		case 5:
			mChildGameLayer.updateIsOk();
			mGamePauseLayer.setVisible(false);
			mChildGameLayer.setEnabled(true);
			break;	
		case 15:
			createScene();
			Director.getInstance().replaceScene(mScene);
			break;	
		case 18:
			playfeng();
			break;	
		case 22:
			// next level; level is the 0-based index, so after the last one (20) the completion
			// screen is shown
			level+=1;
			if(level>20){
				Scene complementScene = Scene.make();
				GameComplement complement2=new GameComplement(WormWarActivity.this);
				complementScene.addChild(complement2);
				Director.getInstance().replaceScene(complementScene);
			  return;
			}
				startGame(level);
			break;
		case 19:
			playda1();
			break;
		case 12:
			setbaner(msg.arg1);
			break;
		// Here arg1 is one-based, so arg1 3 shows the data of levelList.get(2). The save runs on
		// its own thread so the handler thread does not wait on file I/O.
		case 2:
		case 3:
			if(overlayer!=null){
		   	overlayer.setVisible(true);
		   	overlayer.updateShuju(levelList.get(msg.arg1-1));
		   	}
			 banerGone();
			 new Thread(new SaveThread()).start();
			break;
		// Unlike case 102, this case has no null check, so a game layer and pause layer must
		// already exist.
		case 4:
			mGamePauseLayer.setVisible(true);
			mGamePauseLayer.setlevel(msg.arg1);
			mChildGameLayer.setEnabled(false);
			CoreService.onMainScreen(WormWarActivity.this);
			banerGone();
			break;
		case 10:
			finish();
			break;
		case 13:
			// Names the stock browser component explicitly. The catch below drops it so any viewer
			// can open the link.
			Intent intentUpdate =   new  Intent();           
			intentUpdate.setAction("android.intent.action.VIEW"); 
			Uri content_url_update =   Uri.parse("http://games.example");   
			intentUpdate.setData(content_url_update); 
			intentUpdate.setClassName("com.android.browser","com.android.browser.BrowserActivity"); 
			try {
				startActivity(intentUpdate);
			} catch (ActivityNotFoundException e) {
				// no stock browser: any app that views the link opens it
				startActivity(intentUpdate.setComponent(null));
			}
			break;
		case 14:
			// Clearing inGame keeps onResume from bringing the banner back on this screen.
			inGame=false;
			    OtherScence listScene = new OtherScence(WormWarActivity.this);
				ListLayer2 listLayer=new ListLayer2(WormWarActivity.this);
				listScene.addChild(listLayer);
				Director.getInstance().replaceScene(listScene);
			   banerGone();
			break;
		case 21:
			Intent intentUpdate1 =   new  Intent();           
			intentUpdate1.setAction("android.intent.action.VIEW"); 
			Uri content_url =   Uri.parse("http://updates.example/2.htm#7,0,2");   
			intentUpdate1.setData(content_url); 
			intentUpdate1.setClassName("com.android.browser","com.android.browser.BrowserActivity"); 
			try {
				startActivity(intentUpdate1);
			} catch (ActivityNotFoundException e) {
				startActivity(intentUpdate1.setComponent(null));
			}
			break;
		case 103:
			CoreService.startMoreActivity(WormWarActivity.this);
			break;
		case 101:
			exit();
			break;
		case 104:
			startGame(level);
			break;
		default:
			break;
		}
	}
};
/**
 * Hides the banner and records it, so onResume keeps it hidden.
 */
public void banerGone() {
	Log.e("tt", "hide ad");
	   hiddenAd();
	ishid=false;
}
/**
 * Saves on the engine's callback thread, synchronously, as the surface goes away.
 */
public void onSurfaceDestroyed() {
    this.saveData();
}
/**
 * Waits one second and then saves. An interruption is only logged, and the save still runs.
 */
private class SaveThread implements Runnable {
    public void run() {
	try {
	    Thread.sleep(1000);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
	saveData();
    }
}
public  ArrayList<LevelStoreBean> getLevelList() {
	return levelList;
}
public void setLevelList(ArrayList<LevelStoreBean> levelList) {
	this.levelList = levelList;
}
/**
 * Writes the whole list with Java serialization. Mode 0 is MODE_PRIVATE, which overwrites the
 * file. If levelList is null, only the stream header is written, so a later readObject fails and
 * getData rebuilds the list.
 */
public void saveData(){
	// One save or read of mydata.data at a time, also across the activity's instances: a
	// restart can come while an old instance's SaveThread is still writing.
	synchronized (WormWarActivity.class) {
		try {
			FileOutputStream fileOut = openFileOutput("mydata.data", 0);
			ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
			if(levelList!=null){
			objectOut.writeObject(levelList);
			objectOut.flush();
			}
		
			objectOut.close();
			SharedPreferences userInfo = getSharedPreferences("user_info", 0);
			// isFirst is stored only when the object stream was written without an exception.
			userInfo.edit().putBoolean("isfist",isFirst).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
/**
 * The try-with-resources block closes both streams even when readObject throws. A list is assigned
 * only if it was read successfully.
 */
public void getData() {
	synchronized (WormWarActivity.class) {
		try (FileInputStream fileIn = openFileInput("mydata.data");
				ObjectInputStream objectIn = new ObjectInputStream(fileIn)) {
			// Any read failure, including a missing file on first launch, goes to the catch. isFirst
			// then keeps its current value.
			Object data = objectIn.readObject();
			if(data!=null){
			  levelList=(ArrayList<LevelStoreBean>) data;
			}
			SharedPreferences userInfo = getSharedPreferences("user_info", 0);
			isFirst=userInfo.getBoolean("isfist",true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// The fallback gives index i the bean numbered i+1, so index 0 holds bean 1 and index 20 holds
	// bean 21.
	if(levelList==null){
		levelList=new ArrayList<LevelStoreBean>();
		for(int i=0;i<21;i++){
			LevelStoreBean l=new LevelStoreBean(i+1);
			levelList.add(l);
		}
	}
	
}
/**
 * Tracks whether the banner should be visible. setbaner, addAd and banerGone set it, and onResume
 * reads it.
 */
boolean ishid=false;
private GamePauseLayer mGamePauseLayer;
GameOVerlayer overlayer;
/**
 * Stored under the key "isfist" by saveData and read back by getData. Case 1 uses it to show help
 * before the first level.
 */
public boolean isFirst=true;
}

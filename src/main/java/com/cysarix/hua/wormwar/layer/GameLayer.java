/*
 * Builds a zero-gravity Box2D world sized to the window, picks a background by level, and adds
 * sound, pause and level buttons plus a level-number label. A scheduled update then runs the
 * match: each frame steps physics, asks the SpriteManager whether the match is won or lost, and
 * reports the outcome to the activity's handler by message code. Touch-down queries the fixtures
 * under the finger. A player's fort arms a drag whose release aims that fort at the reachable fort
 * best aligned with the drag, while an available Feng fixture is dragged and, on release,
 * triggered on the forts it overlaps. preSolve disables every contact and applies the game rules
 * instead. The isok flag freezes all of this once set.
 */
package com.cysarix.hua.wormwar.layer;

import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.box2d.dynamics.contacts.Contact;
import com.wiyun.engine.box2d.dynamics.joints.MouseJoint;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.interf.BeanAbsrate;
import com.cysarix.hua.wormwar.manager.SpriteManager;
import com.cysarix.hua.wormwar.mode.DaDouTexiao;
import com.cysarix.hua.wormwar.mode.Feng;
import com.cysarix.hua.wormwar.mode.FortBean;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.mode.SpriteBean;

import java.util.ArrayList;

public class GameLayer extends Layer implements World.IQueryCallback,World.IContactListener {
	public static int theEnemyFortBeanIncrease = 8;
	/**
	 * These statics are written by every constructed layer (70 dp and 60 dp), so they stay zero
	 * until the first GameLayer is built.
	 */
	public static float ITEM_WIDTH = 0;
	public static float ITEM_HEIGHT =0;
	/**
	 * Counts update calls; the modulo checks in update use it to throttle work: creation every 40
	 * frames, data every 6, sprite counts every 10.
	 */
	private int mStepCount = 0;
	public Box2D mBox2D;
	public World mWorld;
	public Texture2D texiao;
	public Texture2D spriteList;
	public Texture2D spriteList2;
	public Texture2D baoText2D;
	public LevelStoreBean levelbean;
	/**
	 * Window size in meters; the Feng start position is placed relative to meter_w.
	 */
	public float meter_w;
	public float meter_y;
	protected Body mGroundBody;
	protected int mFixturePointer;
	/**
	 * Touch-down point in meters; fengpoint is the Feng position at that moment, and the two give
	 * the offset used when dragging the Feng.
	 */
	WYPoint beganPoint;
	WYPoint fengpoint;
	/**
	 * Set by reportFixture when touch-down lands on a player's fort; it gates arrow drawing in
	 * wyTouchesMoved and targeting in wyTouchesEnded.
	 */
	private boolean beganMove = false;
	/**
	 * Arrow drawn from the selected fort to the finger; scale 0 hides it.
	 */
	private Sprite speedSprite;
	ArrayList<SpriteBean> list = new ArrayList<SpriteBean>();
	private SpriteManager manager;
	private int fengnum = 1;
	/**
	 * Effects advanced every sixth frame; an effect is dropped once its isOk() returns false.
	 */
	public ArrayList<DaDouTexiao> dadoulist = new ArrayList<DaDouTexiao>();
	/**
	 * True once the match is won, lost or paused; update then only steps physics, and handler
	 * messages 17 and 19 stop. updateIsOk clears it.
	 */
	private boolean isok = false;
	/**
	 * -1 when idle, 1 during the touch-down query, 2 during the release query; reportFixture
	 * branches on it.
	 */
	int touchState = -1;
	public static int[] defaultWormText2d = {0,1,3};
	public WormWarActivity activity;
	/**
	 * Speed, in meters per second, of every vector getLinear returns.
	 */
	public static final int LINEAR = 3;
	/**
	 * Pixels per meter, used to turn body positions back into pixel positions for the arrow.
	 */
	public float OMeter2Pix;
	Button soundButton;
	AtlasLabel label_num;
	private WYSize size;
	Feng fengbean;
	/**
	 * Sets up the world, textures, HUD and Feng, then schedules update for every frame. The
	 * contact listener is set to this layer so that preSolve receives every collision.
	 */
	public GameLayer(LevelStoreBean levelbean,WormWarActivity activity) {
		this.levelbean  = levelbean;
		this.activity = activity;
		mBox2D = Box2D.make();
		mWorld = mBox2D.getWorld();
		mWorld.setGravity(0, 0);
		mBox2D.setPosition(0, 0);
		size = Director.getInstance().getWindowSize();
		meter_w = mBox2D.pixel2Meter(size.width);
		meter_y = mBox2D.pixel2Meter(size.height);
		addChild(mBox2D);
		mWorld.setContactListener(this);
		texiao = Texture2D.makePNG(R.drawable.texiao);
		Texture2D image = null;
		// Levels 1 to 20 each load their own background; any other value, including 21 or anything
		// below 1, falls back to image21.
		if(levelbean.level == 1){
			image =  Texture2D.makeJPG(R.drawable.image1);
		}else if(levelbean.level ==2){
			image =  Texture2D.makeJPG(R.drawable.image2);
		}else if(levelbean.level == 3){
			image =  Texture2D.makeJPG(R.drawable.image3);
		}else if(levelbean.level ==4){
			image =  Texture2D.makeJPG(R.drawable.image4);
		}else if(levelbean.level ==5){
			image =  Texture2D.makeJPG(R.drawable.image5);
		}else if(levelbean.level == 6){
			image =  Texture2D.makeJPG(R.drawable.image6);
		}else if(levelbean.level ==7){
			image =  Texture2D.makeJPG(R.drawable.image7);
		}else if(levelbean.level ==8){
			image =  Texture2D.makeJPG(R.drawable.image8);
		}else if(levelbean.level== 9){
			image =  Texture2D.makeJPG(R.drawable.image9);
		}else if(levelbean.level ==10){
			image =  Texture2D.makeJPG(R.drawable.image10);
		}else if(levelbean.level == 11){
			image =  Texture2D.makeJPG(R.drawable.image11);
		}else if(levelbean.level ==12){
			image =  Texture2D.makeJPG(R.drawable.image12);
		}else if(levelbean.level ==13){
			image =  Texture2D.makeJPG(R.drawable.image13);
		}else if(levelbean.level== 14){
			image =  Texture2D.makeJPG(R.drawable.image14);
		}else if(levelbean.level ==15){
			image =  Texture2D.makeJPG(R.drawable.image15);
		}else if(levelbean.level == 16){
			image =  Texture2D.makeJPG(R.drawable.image16);
		}else if(levelbean.level ==17){
			image =  Texture2D.makeJPG(R.drawable.image17);
		}else if(levelbean.level ==18){
			image =  Texture2D.makeJPG(R.drawable.image18);
		}else if(levelbean.level== 19){
			image =  Texture2D.makeJPG(R.drawable.image19);
		}else if(levelbean.level ==20){
			image =  Texture2D.makeJPG(R.drawable.image20);
		}else{
			image =  Texture2D.makeJPG(R.drawable.image21);
		}
		
		baoText2D = Texture2D.makePNG(R.drawable.bao);
		spriteList = Texture2D.makePNG(R.drawable.sprite1);
		spriteList2 = Texture2D.makePNG(R.drawable.sprite22);
		ITEM_WIDTH = ResolutionIndependent.resolveDp(70);
		ITEM_HEIGHT = ResolutionIndependent.resolveDp(60);
		OMeter2Pix = mBox2D.getMeterPixels();
		Sprite spbg = Sprite.make(image);
		spbg.setPosition(size.width/2, size.height/2);
		// Scales each axis separately to fill the window, so the image's aspect ratio is not kept.
		spbg.setScale(size.width/spbg.getWidth(), size.height/spbg.getHeight());
		addChild(spbg,-200);
		
		// An empty body of the default type with no fixtures, kept as mGroundBody.
		BodyDef bodyDef=BodyDef.make();
		mGroundBody=mBox2D.getWorld().createBody(bodyDef);
		bodyDef.destroy();
		
		
		speedSprite = Sprite.make(R.drawable.speed);
		// Scale 0 keeps the arrow invisible until a fort drag begins.
		speedSprite.setScale(0);
		speedSprite.setPosition(0, 0);
		addChild(speedSprite,-100);
		manager = new SpriteManager(this,15);
		setTouchEnabled(true);
		
		
		schedule(new TargetSelector(this, "update(float)", new Object[]{0.0f}));
		
		levelbean.startGame();
		
		soundButton = Button.make(R.drawable.yinyue_unclicked, R.drawable.yinyue_clicked, R.drawable.yinyue_unclicked, R.drawable.yinyue_clicked, this, "yinyue");
		// Buttons are sized to one eleventh of the window height: scale = (height/11)/image
		// height. For a 480 px window, that is about 43.6 px. The sound button sits one button
		// from the right edge, and the pause button sits one and a half buttons to its left.
		soundButton.setScale(size.height/11/soundButton.getHeight());
		soundButton.setPosition(size.width-size.height/11, size.height-size.height/11/2 - 10);
		soundButton.setClickScale(size.height/11/soundButton.getHeight()*1.2f);
		// The focused state stands for sound off; yinyue flips it together with the activity's
		// setting.
		if(!activity.isSound)
			soundButton.setFocused(true);
		addChild(soundButton);
		
		Button bt = Button.make(R.drawable.pausebutton, R.drawable.pausebutton, this, "pause");
		bt.setScale(size.height/11/bt.getHeight());
		bt.setPosition(soundButton.getPositionX()-size.height/11/2*3, soundButton.getPositionY());
		bt.setClickScale(size.height/11/bt.getHeight()*1.5f);
		
		addChild(bt);
		
		Button level = Button.make(R.drawable.level_display, R.drawable.level_display, this, "newx");
		level.setScale(size.height/11/level.getHeight());
		level.setPosition(size.height/11, soundButton.getPositionY());
		
		addChild(level);
		
		// Maps ten 12x15 dp glyph cells laid side by side in the font texture to character codes
		// 49 to 57 (digits 1 to 9), then 48 (digit 0) in the last cell, so the level number
		// renders as digits.
		CharMap map = CharMap.make();
		map.autoRelease();
		map.mapChar(WYRect.make(0, 0, ResolutionIndependent.resolveDp(12),ResolutionIndependent.resolveDp(15)), 49);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(12), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 50);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(24), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 51);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(36), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 52);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(48), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 53);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(60), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 54);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(72), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 55);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(84), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 56);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(96), 0, ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 57);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(108), 0,ResolutionIndependent.resolveDp(12), ResolutionIndependent.resolveDp(15)), 48);

		
		Texture2D texture = Texture2D.makePNG(R.drawable.level_font_s);
		label_num = AtlasLabel.make(levelbean.level+"", texture, map);
		label_num.setAnchor(0,0);
		// The label is anchored at its bottom-left, scaled to a quarter of the button height and
		// placed just right of the level button's centre.
		label_num.setScale(size.height/11/4 / label_num.getHeight());
		label_num.setPosition(size.height/11+size.height/11/4, soundButton.getPositionY()-size.height/11/8);
		addChild(label_num);
		// Level 21 places the Feng 4.5 m from the right edge at height 1.4 m; every other level
		// places it 2 m in at height 2.0 m.
		if(levelbean.level == 21){
			fengbean = new Feng(this, meter_w -4.5f , 1.4f, 1);
		}else{
			fengbean = new Feng(this, meter_w -2 , 2.0f, 1);
		}
	}
	
	/**
	 * Reads the activity's static level, not this layer's levelbean.
	 */
	public int getLevel(){
		return WormWarActivity.level;
	}
	
	public void addLabel(float width,float heigh,float scalex,float scaley){
	}
	
	/**
	 * Click callback named in Button.make; it toggles the focus and the activity's sound setting
	 * together so the icon matches the setting.
	 */
	public void yinyue(){
		if(soundButton!=null){
			if(soundButton.isFocused()){
				soundButton.setFocused(false);
			}else{
				soundButton.setFocused(true);
			}
			activity.setSound();
		}
	}
	/**
	 * Only the first call while isok is false posts message 4 with the level in arg1; isok also
	 * freezes update until updateIsOk clears it.
	 */
	public void pause(){
		if(!isok){
			isok = true;
			Message message = new Message();
			message.arg1 = levelbean.level;
			message.what = 4;
			activity.han.sendMessage(message);
		}
	}
	/**
	 * Freezes the game like pause but posts no message.
	 */
	public void pause2(){
		if(!isok){
			isok = true;
			
		}
	}
	
	/**
	 * Called with all zeros to hide the arrow, because scale 0 makes it invisible.
	 */
	public void setSpeedSprite(float x,float y,float width,float height){
		speedSprite.setPosition(x, y);
		speedSprite.setScale(width,height);
	}
	
	public void createBox2(){
		BodyDef bd = BodyDef.make();
		// 2 = dynamic body
		bd.setType(2);
		bd.setLinearVelocity(-3, 0);
		bd.setPosition(20, 10);
		Body body = mWorld.createBody(bd);
		bd.destroy();
		// setAsBox takes half-extents, so 0.5 gives a 1 m square body at (20,10) moving left at 3
		// m/s.
		PolygonShape box = PolygonShape					.make();
		box.setAsBox(0.5f, 0.5f);
		FixtureDef fd = FixtureDef.make();
		fd.setShape(box);
		fd.setDensity(1);
		body.createFixture(fd);
		fd.destroy();
		
	}
	
	
	
	/**
	 * Clears isok so update resumes, and posts message 12 with the level.
	 */
	public void updateIsOk(){
		isok = false;
		Message message  = new Message();
		message.what =12;
		message.arg1 = levelbean.level;
		activity.han.sendMessage(message);
	}
	
	/**
	 * Steps physics with a fixed 1/60 s timestep whatever delta is, using 10 velocity and 10
	 * position iterations. The manager returns 2 for a win and 3 for a loss. Each branch sets isok
	 * first, so the outcome message is posted once.
	 */
	public void update(float delta) {
		mWorld.step(1.0f/60.0f, 10, 10);
		mWorld.clearForces();
		mStepCount++;
		if(!isok){
		int types = manager.updateFortBean();
		if(types == 2){//胜利
			isok = true;
			levelbean.setIsWin(1);
			Message message = new Message();
			message.arg1 = levelbean.level;
			message.what=2;
			activity.han.sendMessage(message);
		}else if(types == 3){//失败
			isok = true;
			Message message = new Message();
			levelbean.setIsWin(-1);
			message.what=3;
			message.arg1 = levelbean.level;
			activity.han.sendMessage(message);
		}else{
			if(mStepCount%40==0)
				manager.updateCreate();
			manager.updateSprite(delta);
			if(mStepCount%6==0)
				manager.updateData(delta);
			if(mStepCount%10==0)
				manager.updateSpriteNum();
		}
		// The Feng and effect updates also run only while isok is false, and only every sixth
		// frame.
		if(mStepCount%6==0){
			if(fengbean!=null)
				fengbean.updateFeng(delta);
			// Finished effects are gathered first and removed after the loop, so indices stay
			// valid while iterating.
			ArrayList<DaDouTexiao> lbt = new ArrayList<DaDouTexiao>();
			for(int i=0;i<dadoulist.size();i++){
				DaDouTexiao da = dadoulist.get(i);
				da.update(delta);
				if(!da.isOk()){
					lbt.add(da);
				}
			}
			dadoulist.removeAll(lbt);
		}
	}
	}
	
	protected MouseJoint mMouseJoint;
	/**
	 * Touch point in meters; reportFixture replaces it with the selected fort's body position, so
	 * the arrow starts at the fort.
	 */
	protected WYPoint mMouseWorld;
	FortBean startRunFortBean ;
	Fixture endFixture ;
	Fixture feng;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		boolean returnValue = false;
		
		
		
		WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());

		
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
		WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x),mBox2D.pixel2Meter(loc.y));
		mMouseWorld = p;
		beganPoint = p;
		fengpoint = fengbean.getPoint();
		
		
		if (mMouseJoint != null) {
			returnValue = false;
		} else {
			mFixturePointer = 0;
			touchState = 1;
			mWorld.queryAABB(this,
					p.x - 0.1f, p.y - 0.1f, p.x + 0.1f, p.y + 0.1f);
			returnValue = beganMove;
		}

		return returnValue;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
			WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());

			loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
			WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x),mBox2D.pixel2Meter(loc.y));
			
			if(beganMove){
				speedSprite.setAnchor(0, 0.5f);
				speedSprite.setPosition(mMouseWorld.x*OMeter2Pix, mMouseWorld.y*OMeter2Pix);
				// Arrow length in pixels is the drag distance in meters times OMeter2Pix, and the
				// horizontal scale is that length divided by the sprite width.
				float scale = (float) (Math.sqrt((p.y - mMouseWorld.y)*(p.y - mMouseWorld.y)+(p.x - mMouseWorld.x)*(p.x - mMouseWorld.x))*OMeter2Pix);
				speedSprite.setScale(scale/speedSprite.getWidth(),1);
				if(p.x - mMouseWorld.x==0){
					if(p.y - mMouseWorld.y>0){
					}
				}else if(p.x - mMouseWorld.x>0){
					// atan only spans -90 to 90 degrees, so leftward drags add 180. For example,
					// drag (1,1) gives 45 and rotation -45, while drag (-1,1) gives -45 and
					// rotation -135. Purely vertical drags leave the rotation unchanged.
					float rota =(float) (180*Math.atan((p.y - mMouseWorld.y)/(p.x - mMouseWorld.x))/Math.PI);
					speedSprite.setRotation(-rota);
				}else{
					float rota =(float) (180*Math.atan((p.y - mMouseWorld.y)/(p.x - mMouseWorld.x))/Math.PI);
					speedSprite.setRotation(-(180+rota));
				}
			}else if(feng!=null){
				// The new Feng position is its touch-down position plus the finger's offset from
				// the touch-down point; setTransform moves the body and resets its angle to 0.
				float x1=(p.x - beganPoint.x)+fengpoint.x;
				float y1=(p.y - beganPoint.y)+fengpoint.y;
				feng.getBody().setTransform(x1, y1, 0);
				fengbean.setSpritePosition(x1, y1);
			}
		return true;

	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setSpeedSprite(0, 0, 0, 0);
		WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());

		
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
		WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x),mBox2D.pixel2Meter(loc.y));
		
		if(beganMove){
			touchState = 2;
			// reportFixture leaves touchState alone in state 2, so the block below runs whenever a
			// fort drag was armed.
			mWorld.queryAABB(this,
					p.x - 0.1f, p.y - 0.1f, p.x + 0.1f, p.y + 0.1f);
			if(touchState==2){
				ArrayList<FortBean> list  = startRunFortBean.canGoList;
				double maxCosine = -2;
				FortBean maxFortBean = null;
				// Drag vector from the selected fort's centre to the release point, compared
				// against the vector to each fort in its canGoList.
				float x = p.x - startRunFortBean.getBody().getPosition().x;
				float y = p.y - startRunFortBean.getBody().getPosition().y;
				for(int i=0;i<list.size();i++){
					WYPoint bodyPosition = WYPoint.make(list.get(i).getX(), list.get(i).getY());
					float x2 = bodyPosition.x - startRunFortBean.getBody().getPosition().x;
					float y2 = bodyPosition.y - startRunFortBean.getBody().getPosition().y;
					
					// Cosine of the angle between the drag vector and the vector to each reachable
					// fort. Example: drag (1,0), fort at offset (1,1) gives 0.707, about 45
					// degrees, and is kept; a fort at (0,1) gives 90 degrees and is dropped. A
					// zero-length drag yields NaN, which fails every comparison, so no target is
					// picked. Rounding can put a drag aimed straight at a fort just above 1, so
					// acos gets at most 1.
					double cosine = (x*x2+y*y2)/(Math.sqrt(x*x + y*y)*Math.sqrt(x2*x2 + y2*y2));
					//判断是否在60度之内
					double angle = 180*Math.acos(Math.min(cosine, 1))/Math.PI;
					cosine = Math.abs(cosine);
					// The best-aligned fort within 60 degrees wins; maxCosine starts at -2, below any
					// cosine, so the first candidate in range always replaces it.
					if(angle >=-60&&angle<=60&&cosine>maxCosine){
						maxCosine = cosine;
						maxFortBean = list.get(i);
					}
					
				}
				// The chosen target is marked with danger degree 2, and the source fort gets a
				// velocity of length 3 toward it and switches to PLAY_GO.
				if(maxFortBean !=null){
					maxFortBean.setDangerdegree(2);
					
					WYPoint wyp = getLinear(startRunFortBean.getBody().getPosition(), maxFortBean.getBody().getPosition());
					startRunFortBean.setLinear_x(wyp.x);
					startRunFortBean.setLinear_y(wyp.y);
					startRunFortBean.setGoplay(FortBean.PLAY_GO);
				}
			}
		}
		if(feng!=null){
			WYPoint points = fengbean.getFengpoint();
			// A 1.6 m square around the Feng is tested against each fort's box (1.7 m wide, 1.8 m
			// tall); index i of fortbeanPoint must match index i of manager.fortbeanList. Message
			// 18 is posted even when no fort overlaps.
			RectF rectF = new RectF(points.x-0.8f, points.y-0.8f, points.x+0.8f, points.y+0.8f);
			ArrayList<FortBean> fflist = new ArrayList<FortBean>();
			for(int i=0;i<SpriteManager.fortbeanPoint.length;i++){
				
				RectF fortRectF = new RectF(SpriteManager.fortbeanPoint[i].x-0.8f, SpriteManager.fortbeanPoint[i].y-0.9f,
						SpriteManager.fortbeanPoint[i].x+0.9f, SpriteManager.fortbeanPoint[i].y+0.9f);
				if(RectF.intersects(rectF, fortRectF)){
					manager.fortbeanList.get(i).startFeng();
					fflist.add(manager.fortbeanList.get(i));
				}
			}
			fengbean.startFeng(fflist);
			activity.han.sendEmptyMessage(18);
		}
		// Clears every per-gesture field so the next touch starts fresh.
		startRunFortBean = null;
		endFixture = null;
		beganMove = false;
		touchState = -1;
		feng = null;
		return true;

	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		beganMove = false;
		if (mMouseJoint != null) {
			mWorld.destroyJoint(mMouseJoint);
			mMouseJoint = null;
		}
		feng = null;
		return true;
	}
	
	@Override
	public boolean reportFixture(int fixturePointer) {


		boolean returnValue = true;

		Fixture f = Fixture.from(fixturePointer); //从c++对象中获取出来
		BeanAbsrate bean = (BeanAbsrate)f.getUserData();
		if(touchState == 1){
			if(bean.beanflag==FortBean.USER_ID||bean.beanflag==FortBean.USER_TOWER_ID){
					beganMove = true;
					mMouseWorld = f.getBody().getPosition();
					startRunFortBean = (FortBean)bean;
					returnValue = false; //终止掉查询
			}else if(bean.beanflag==FortBean.ENEMY_ID||bean.beanflag==FortBean.DEFAULT_ID){
			}else if(bean.beanflag==Feng.FENG&&fengbean.hasFeng()){
				feng = f;
			}
		}else if(touchState == 2){
		}
		return returnValue;
	}
	/**
	 * Returns a velocity of length LINEAR pointing from point1 to point2. Axis-aligned cases
	 * return exact vectors such as (0,3) or (-3,0).
	 */
	public static WYPoint getLinear(WYPoint point1,WYPoint point2){
		double x = point2.x - point1.x;
		double y = point2.y - point1.y;
		if(x==0){
			if(y>0){
				return WYPoint.make(0, LINEAR);
			}else if(y<0){
				return WYPoint.make(0, -LINEAR);
			}
		}
		if(y==0){
			if(x>0){
				return WYPoint.make(LINEAR, 0);
			}else if(x<0){
				return WYPoint.make(-LINEAR, 0);
			}
		}
		// atan loses the quadrant, so a vector with x<0 is negated below. Example: (0,0) to
		// (-3,-4): atan(4/3) is about 53.13 degrees, giving (1.8, 2.4), then (-1.8,-2.4). The
		// result always has length LINEAR (3), except for identical points, which fall through to
		// atan(0/0) and give NaN.
		double angle = Math.atan(y/x);
		float liny = (float) Math.sin(angle)*LINEAR;
		float linx = (float) Math.cos(angle)*LINEAR;
		if(x<0)
		return WYPoint.make(-linx, -liny);
		
		return WYPoint.make(linx, liny);
	}
	
	
	/**
	 * These IContactListener callbacks do nothing; all collision logic lives in preSolve.
	 */
	public void beginContact(int i){
		
	}
	public void endContact(int i){
		
	}
	public void postSolve(int contactPointer,int impulsePointer){
	}
	@Override
	public void preSolve(int contactPointer, int oldManifoldPointer) {

		Contact contact = Contact.from(contactPointer); //取出
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();
		
		BeanAbsrate abean = (BeanAbsrate) fixtureA.getUserData();
		BeanAbsrate bbean  = (BeanAbsrate) fixtureB.getUserData();
		contact.setEnabled(false);
		if(abean.beanflag==0&&
				bbean.beanflag==Feng.FENG){
			contact.setEnabled(false);
			if(bbean.feng == 1)
			((SpriteBean)abean).setLifeValue(-1);
		}else if(bbean.beanflag==0&&
				abean.beanflag==Feng.FENG){
			contact.setEnabled(false);
			if(abean.feng==1)
			((SpriteBean)bbean).setLifeValue(-1);
		}else{
		
		fixtureA.getBody().setLinearVelocity(WYPoint.make(0, 0));
		fixtureB.getBody().setLinearVelocity(WYPoint.make(0, 0));
		
		}
		
		// Flag 0 marks a SpriteBean; any other flag except Feng.FENG is cast to FortBean, so those
		// are the only kinds of user data a fixture may carry.
		if(abean.beanflag!=0&&bbean.beanflag==0&&abean.beanflag!=Feng.FENG){
			FortBean a = (FortBean) abean;
			a.addTexiao();
			SpriteBean sbean = (SpriteBean) bbean;
			a.addSprite(sbean);
			sbean.setLifeValue(-1);
			if(!isok)
			activity.han.sendEmptyMessage(19);
		}else if(bbean.beanflag!=0&&abean.beanflag==0&&bbean.beanflag!=Feng.FENG){
			FortBean b = (FortBean) bbean;
			b.addTexiao();
			SpriteBean sbean = (SpriteBean) abean;
			b.addSprite(sbean);
			sbean.setLifeValue(-1);
			
			if(!isok){
			activity.han.sendEmptyMessage(19);
			}
		}else if(abean.beanflag==0&&bbean.beanflag==0){
			SpriteBean sbean = (SpriteBean) abean;
			SpriteBean sbean2 = (SpriteBean) bbean;
			sbean.addDa();
			sbean.setLifeValue(sbean.getLifeValue()-sbean2.getAttackForce()+sbean.getDefense());
			sbean2.setLifeValue(sbean2.getLifeValue()-sbean.getAttackForce()+sbean2.getDefense());
			if(sbean.getLifeValue()>0)
			fixtureA.getBody().setLinearVelocity(WYPoint.make(sbean.getLinear_x(), sbean.getLinear_y()));
			if(sbean2.getLifeValue()>0)
			fixtureB.getBody().setLinearVelocity(WYPoint.make(sbean2.getLinear_x(), sbean2.getLinear_y()));
			
			
			if(sbean.getFlag()==FortBean.ENEMY_ID||sbean2.getFlag()==FortBean.ENEMY_ID){
				levelbean.totalKills++;
			}
			
			if(!isok){
			activity.han.sendEmptyMessage(17);
			}
		}
	}
	
	
	public int getFengnum() {
		return fengnum;
	}

	public void setFengnum(int fengnum) {
		this.fengnum = fengnum;
	}

	public boolean isIsok() {
		return isok;
	}

	/**
	 * Sets the flag directly, without the message that updateIsOk sends.
	 */
	public void setIsok(boolean isok) {
		this.isok = isok;
	}
}

/*
 * Models one fort or tower on the battle map: it ties a static Box2D body to a fort picture, a
 * side badge and a count label, grows its garrison over time, spawns outgoing units and resolves
 * units that arrive. The owner is stored twice: beanflag keeps the exact kind (base or tower of a
 * side), while groupid keeps only the side, and setCurrentSprite derives the picture, groupid and
 * growth speed from a kind. createSprite must run after construction and before update or
 * addSprite, because it creates the body, fixture and label those methods use. Capture, loss, kill
 * and unit totals are written straight into the layer's levelbean counters.
 */
package com.cysarix.hua.wormwar.mode;

import com.solnerio.kingdom.R;
import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.cysarix.hua.wormwar.interf.BeanAbsrate;
import com.cysarix.hua.wormwar.layer.GameLayer;
import com.cysarix.hua.wormwar.manager.SpriteManager;

import java.util.ArrayList;

public class FortBean  extends BeanAbsrate{
	
	/**
	 * Kind ids are negative. Used as Box2D filter group indices, they keep fixtures that share one
	 * id from ever colliding with each other.
	 */
	public static final int USER_ID = -1;
	public static final int ENEMY_ID = -2;
	public static final int DEFAULT_ID = -3;
	public static final int USER_TOWER_ID = -4;
	public static final int ENEMY_TOWER_ID = -6;
	public static final int DEFAULT_TOWER_ID = -5;
	/**
	 * Half-width in meters of the fort's square body. The pictures are sized to 2.3 times this
	 * value, converted to pixels.
	 */
	public static final float box_w = 0.9f;
	private GameLayer layer;
	private SpriteBean currentSpriteBean;
	private MWSprite texiao;
	private int groupid;
	private int attackForce;
	private int defense;
	private int id;
	private FortBean theEndFortBean;
	public static final int PLAY_GO = 1;
	public static final int PLAY_NO_GO = 2;
	private int goplay;
	/**
	 * spriteNum is the garrison shown on the label. spritePlayNum is the count queued to send, and
	 * lowering it through setSpritePlayNum takes the same amount out of spriteNum.
	 */
	private int spriteNum;
	private int spritePlayNum;
	private float x;
	private float y;
	private float linear_x;
	private float linear_y;
	private Sprite currentSprite;
	private Body body;
	private Label label;
	Fixture fixture;
	private int dangerdegree = 1;
	/**
	 * Number of update calls between garrison growth steps, so a smaller value means faster
	 * growth. setCurrentSprite reassigns it on every change of owner.
	 */
	private int updateSpeed = 14;
	/**
	 * Remaining update calls for which the effect animation stays on screen. A value of 0 or -1
	 * means it is hidden.
	 */
	private int texiao_time = -1;
	int level = 1;
	public ArrayList<FortBean> canGoList = new ArrayList<FortBean>();
	/**
	 * Counts update calls. The garrison grows whenever this is a multiple of updateSpeed.
	 */
	int mystep = 0;
	Sprite sp;
	/**
	 * Tracks whether texiao is currently a child of mBox2D, so it is added only once each time it
	 * is shown.
	 */
	boolean isadd = false;
	

	public FortBean(GameLayer layer,int groupid,int type,int attackForce,int defense){
		// beanflag is set to the type before setCurrentSprite runs, so the capture and loss
		// counters there see no change of owner and stay untouched at construction.
		this.beanflag = type;
		this.layer = layer;
		this.groupid = groupid;
		this.attackForce = attackForce;
		this.defense = defense;
		this.goplay = PLAY_NO_GO;
		level = layer.getLevel();
		setCurrentSprite(type);	
		texiao = MWSprite.make(R.raw.texiao,0, layer.texiao);
		texiao.setLoopCount(-1);
		texiao.setUnitInterval(0.08f);
	}
	
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	
	public void startFeng(){
		
	}
	
	public void endFeng(){
		
	}
	
	/**
	 * Builds new sprites for the given kind and sets groupid, growth speed and badge. The counters
	 * compare against the current beanflag, so callers must change beanflag only after this call,
	 * as updateSprite does.
	 */
	public void setCurrentSprite(int type) {
		if(type == DEFAULT_ID){
			this.groupid = type;
			currentSprite = Sprite.make(R.drawable.shan);
		}else
		if(type == ENEMY_ID){
			this.groupid = type;
			currentSprite = Sprite.make(layer.baoText2D,WYRect.make(GameLayer.ITEM_WIDTH, 0, GameLayer.ITEM_WIDTH, GameLayer.ITEM_HEIGHT));
			// enemySpriteSet runs further down for this same type and replaces this value.
			this.updateSpeed = GameLayer.theEnemyFortBeanIncrease;
			if(this.beanflag == USER_ID||this.beanflag==USER_TOWER_ID){
				layer.levelbean.lossLairs++;
			}
		}else
		if(type == USER_ID){
			this.groupid = type;
			currentSprite = Sprite.make(layer.baoText2D,WYRect.make(0, 0, GameLayer.ITEM_WIDTH, GameLayer.ITEM_HEIGHT));
			if(this.beanflag != USER_ID&&this.beanflag != USER_TOWER_ID){
				layer.levelbean.zhanling_Lairs++;
			}
		}else
		if(type == DEFAULT_TOWER_ID){
			// Towers keep the tower kind in beanflag but take their base side's groupid, so they
			// fight for that side.
			this.groupid = DEFAULT_ID;
			currentSprite = Sprite.make(layer.baoText2D,WYRect.make(4*GameLayer.ITEM_WIDTH, 0, GameLayer.ITEM_WIDTH, GameLayer.ITEM_HEIGHT));
		}else
		if(type == ENEMY_TOWER_ID){
			this.groupid = ENEMY_ID;
			currentSprite = Sprite.make(layer.baoText2D,WYRect.make(4*GameLayer.ITEM_WIDTH, 0, GameLayer.ITEM_WIDTH, GameLayer.ITEM_HEIGHT));
			currentSprite.setColor(WYColor3B.make(120, 120, 225));
			if(this.beanflag == USER_ID||this.beanflag==USER_TOWER_ID){
				layer.levelbean.lossLairs++;
			}
		}else
		if(type == USER_TOWER_ID){
			this.groupid = USER_ID;
			currentSprite = Sprite.make(layer.baoText2D,WYRect.make(4*GameLayer.ITEM_WIDTH, 0, GameLayer.ITEM_WIDTH, GameLayer.ITEM_HEIGHT));
			currentSprite.setColor(WYColor3B.make(255, 255, 0));
			if(this.beanflag != USER_ID&&this.beanflag != USER_TOWER_ID){
				layer.levelbean.zhanling_Lairs++;
			}
		}
		// The badge picture follows the side, and the per-side setter then picks updateSpeed from
		// the level.
		if(type==DEFAULT_ID||type==DEFAULT_TOWER_ID){
			sp = Sprite.make(R.drawable.d2);	
			defaultSpriteSet();
		}else
		if(type==ENEMY_ID||type==ENEMY_TOWER_ID){
			sp = Sprite.make(R.drawable.d3);
			enemySpriteSet();
		}else
		if(type==USER_ID||type==USER_TOWER_ID){
			sp = Sprite.make(R.drawable.d1);
			userSpriteSet();
		}else{
			sp = Sprite.make(R.drawable.d2);	
		}
	}
	
	/**
	 * Example: at level 5 a user fort gains one unit every 10 update calls; at level 20, every 7.
	 */
	public void userSpriteSet(){
		if(level<=1){
			this.updateSpeed = 7;
		}else 
		if(level<=2){
			this.updateSpeed = 9;
		}else 
		if(level<=7){
			this.updateSpeed = 10;
		}else		
		if(level<=14){
			this.updateSpeed = 8;
		}else{
			this.updateSpeed = 7;
		}
	}
	
	public void defaultSpriteSet(){
		this.updateSpeed = 14;
	}
	
	/**
	 * At level 10 an enemy fort grows every 10 calls, slower than a user fort's 8 at the same
	 * level.
	 */
	public void enemySpriteSet(){
		if(level<=7){
			this.updateSpeed = 12;
		}else		
		if(level<=14){
			this.updateSpeed = 10;
		}else{
			this.updateSpeed = 8;
		}
	}
	
	public void setLinear(float x,float y){
		linear_x = x;
		linear_y = y;
	}
	
	/**
	 * Called once per game step. Only base forts grow, and only while spriteNum is at most 100, so
	 * the garrison stops at 101. Each unit a user base grows also raises ourTotalSprites.
	 */
	public void update(){
		mystep++;
		if(mystep%updateSpeed==0){
			if(this.beanflag==USER_ID||this.beanflag == ENEMY_ID||this.beanflag == DEFAULT_ID){
				if(spriteNum<=100){
					if(this.beanflag==USER_ID){
						layer.levelbean.ourTotalSprites++;
					}
					spriteNum++;
				}
				if(label != null){
					label.setText(""+spriteNum);
				}
			}
		}
		// While the effect timer runs, the effect is placed once just above the fort's lower edge
		// and scaled to the fort. Once the timer reaches zero, removal is called on every update.
		if(texiao_time>0){
			texiao_time--;
			if(!isadd){
				texiao.setPosition(currentSprite.getPositionX(), currentSprite.getPositionY()-((layer.OMeter2Pix*box_w*2.3f)/2)+texiao.getHeight());
					if(this.beanflag!=USER_TOWER_ID&&this.beanflag!=ENEMY_TOWER_ID&&this.beanflag!=DEFAULT_TOWER_ID){
						// Base forts get an effect 5/4 of the box half-width wide in pixels;
						// towers get 3/4.
						texiao.setScale(((layer.OMeter2Pix*box_w)*5/4)/texiao.getFrameRect().maxX());
					}else{
						texiao.setScale(((layer.OMeter2Pix*box_w)*3/4)/texiao.getFrameRect().maxX());
					}
				layer.mBox2D.addChild(texiao,100);
				isadd = true;
			}
		}else{
			layer.mBox2D.removeChild(texiao, false);
			isadd = false;
		}
	}
	
	/**
	 * Advances the effect animation by the frame time, but only while it is on screen.
	 */
	public void updateTexiao(float time){
		if(isadd){
			texiao.tick(time);
		}
	}
	
	/**
	 * x and y are in meters and are multiplied by OMeter2Pix for screen positions. Body type 0 is
	 * a static body in Box2D, so the fort never moves.
	 */
	public void createSprite(float x,float y,int groupid){
		this.x = x;
		this.y = y;
		BodyDef bd = BodyDef.make();
		bd.setType(0);
		bd.setPosition(x, y);
		body = layer.mWorld.createBody(bd);
		bd.destroy();
	
		PolygonShape box = PolygonShape.make();
		box.setAsBox(box_w,box_w);
		
		FixtureDef fd = FixtureDef.make();	
		fd.setShape(box);
		fd.setDensity(0.0f);
		// The group index is the side id passed in. Box2D never collides two fixtures that share
		// the same negative group index.
		fd.setFilterGroupIndex(groupid);
		fixture = body.createFixture(fd);
		// User data lets contact handling get from the fixture back to this fort.
		fixture.setUserData(this);
		fd.destroy();
		
		currentSprite.setPosition(layer.OMeter2Pix*x, layer.OMeter2Pix*y);
		// Scales the picture to 2.3 × 0.9 = 2.07 m on both axes, slightly larger than the 1.8 m
		// body.
		currentSprite.setScale(layer.OMeter2Pix*box_w*2.3f/ currentSprite.getWidth(), 
				layer.OMeter2Pix*box_w*2.3f/ currentSprite.getHeight());
		
		// The badge sits up and to the right of the fort centre, a quarter of the fort's width
		// wide. updateSprite repeats this placement.
		sp.setPosition((currentSprite.getPositionX()+((layer.OMeter2Pix*box_w)/2)+sp.getWidth()/2),currentSprite.getPositionY()+((layer.OMeter2Pix*box_w)/2)+sp.getHeight()/2);
		sp.setScale((currentSprite.getWidth()/4)/sp.getWidth());
		
		layer.mBox2D.addChild(currentSprite);
		layer.mBox2D.addChild(sp);	
		
		// The label starts at spritePlayNum; update and the setters later show spriteNum instead.
		label = Label.make(""+spritePlayNum);
		label.setPosition(sp.getPositionX(), sp.getPositionY());
		label.setFontSize(14);
		label.setColor(WYColor3B.make(0, 0, 0));
		layer.mBox2D.addChild(label,10);
	}
	
	public void touchDown(int index){
	
	}
	public void touchUp(int index){
	
	}
	
	/**
	 * Creates one outgoing unit for this fort's side, carrying the fort's attack and defense. The
	 * caller supplies the unit id.
	 */
	public SpriteBean getSprite(int id){
		SpriteBean sprite = new SpriteBean(id);	
		
		float _x = this.x;
		float _y = this.y;
		
		// spawn point is offset from the fort in the direction of travel
		if(linear_x!= 0&&linear_y!=0){
			// atan only returns angles between -90° and 90°, so the offset is flipped when
			// travelling left. The offset length is 2/sin(√2), about 2.02 m. For direction (-1,
			// -1), atan gives 45°, a = b ≈ 1.43, and both become -1.43.
			double rate = Math.atan(linear_y/linear_x);
			
			double a =  (2*Math.cos(rate)/Math.sin(Math.sqrt(2)));
			double b =  (2*Math.sin(rate)/Math.sin(Math.sqrt(2)));
			
			if(linear_x<0){
				a = -a;
				b = -b;
			}
			
			_x = this.x+(float)a;
			_y = this.y+(float)b;
		}
		
		// An axis-aligned direction spawns the unit 1 m beyond the box edge. If both components
		// are zero, the unit starts at the fort centre.
		if(linear_x==0){
			if(linear_y>0){
				_y = this.y+box_w+1.0f;
			}else if(linear_y<0){
				_y = this.y-box_w-1.0f;
			}
		}
		
		if(linear_y==0){
			if(linear_x>0){
				_x = this.x+box_w+1.0f;
			}else if(linear_x<0){
				_x = this.x-box_w-1.0f;
			}	
		}
		
		sprite.setFlag(groupid);
		sprite.createSprite(layer, _x, _y, linear_x, linear_y,groupid);

		sprite.setAttackForce(attackForce);
		sprite.setDefense(defense);
		return sprite;
	}
	
	public void addTexiao(){
		// A fresh trigger shows the effect for 6 update calls; a trigger while it is already
		// showing adds 3 more.
		if(texiao_time<=0)
			texiao_time = 6;
		else
			texiao_time+=3;
	}

	
	/**
	 * Changes owner while keeping screen position and scale. Towers stay towers and only change
	 * colour. Base forts take the attacker's flag directly. setCurrentSprite counts the player's
	 * captures and losses; a neutral tower taken by the enemy is counted as a loss here too.
	 */
	public void updateSprite(int flag){
		// Position and scale are saved first because setCurrentSprite creates a new sprite object.
		float x = currentSprite.getPositionX();
		float y = currentSprite.getPositionY();
		float xs = currentSprite.getScaleX();
		float ys = currentSprite.getScaleY();
		
		layer.mBox2D.removeChild(currentSprite, false);	
		layer.mBox2D.removeChild(sp, false);	
		
		if(this.beanflag==USER_TOWER_ID){
			if(flag==USER_ID){
				setCurrentSprite(USER_TOWER_ID);
				this.beanflag = USER_TOWER_ID;
				// setCurrentSprite skips the capture count when the old flag is already the user's
				// tower, so the capture is counted here.
				layer.levelbean.zhanling_Lairs++;
			}else{
				setCurrentSprite(ENEMY_TOWER_ID);
				this.beanflag = ENEMY_TOWER_ID;
			}
			
		}else
		if(this.beanflag==ENEMY_TOWER_ID){
			if(flag==USER_ID){
				setCurrentSprite(USER_TOWER_ID);
				this.beanflag = USER_TOWER_ID;
			}else{
				setCurrentSprite(ENEMY_TOWER_ID);
				this.beanflag = ENEMY_TOWER_ID;
			}	
		}else
		if(this.beanflag==DEFAULT_TOWER_ID){
			if(flag==USER_ID){
				setCurrentSprite(USER_TOWER_ID);
				this.beanflag = USER_TOWER_ID;
			}else{
				setCurrentSprite(ENEMY_TOWER_ID);
				this.beanflag = ENEMY_TOWER_ID;
				layer.levelbean.lossLairs++;
			}
			
		}else{
			setCurrentSprite(flag);
			this.beanflag = flag;
		}
		
		currentSprite.setPosition(x, y);
		currentSprite.setScale(xs, ys);
		layer.mBox2D.addChild(currentSprite);
		sp.setPosition((currentSprite.getPositionX()+((layer.OMeter2Pix*box_w)/2)+sp.getWidth()/2),currentSprite.getPositionY()+((layer.OMeter2Pix*box_w)/2)+sp.getHeight()/2);
		sp.setScale((currentSprite.getWidth()/4)/sp.getWidth());
		
		// The badge goes back at z -10, below the fort picture in draw order.
		layer.mBox2D.addChild(sp,-10);	
	}
	
	/**
	 * Handles a unit reaching this fort. isUser marks a unit as already handled and is set at the
	 * end, so later contacts of the same unit change no counts. createSprite must have run first,
	 * because label is used without a null check.
	 */
	public void addSprite(SpriteBean sprite){
		if(!sprite.isUser){
			// A unit of the fort's own side joins the garrison.
			if(sprite.getFlag()==this.groupid){
				this.spriteNum++;
			}else{
				if(this.spriteNum>0){
					// One shared defender absorbs hits while the garrison is above zero. It is
					// built lazily with the fort's stats.
					if(currentSpriteBean==null){
						currentSpriteBean =new SpriteBean(SpriteManager.getId());
						currentSpriteBean.setAttackForce(this.attackForce);
						currentSpriteBean.setDefense(this.defense);
						currentSpriteBean.setFlag(beanflag);
					}
					// Example: defender life 20, attack 15 and defense 5 give pp 10, so the
					// defender survives at 10 and the attacker is destroyed. A pp below zero costs
					// the fort one unit and resets the defender's life to pp + 10. A pp of exactly
					// zero costs a unit and leaves the defender's life unchanged.
					int pp = (currentSpriteBean.getLifeValue()-sprite.getAttackForce())+currentSpriteBean.getDefense();
					if(pp>0){
						currentSpriteBean.setLifeValue(pp);
						sprite.setLifeValue(-1);
						sprite.destroy();
					}else if(pp<0){
						// A kill counts when a user-side unit takes down a unit of an enemy fort.
						if((sprite.getFlag()==USER_ID||sprite.getFlag()==USER_TOWER_ID)&&(beanflag==ENEMY_ID||beanflag==ENEMY_TOWER_ID)){
							layer.levelbean.totalKills++;
						}
						this.spriteNum--;
						if(this.spriteNum<0){
							if(sprite.getFlag()!=groupid){
								updateSprite(sprite.getFlag());	
							}
							this.spriteNum++;
							sprite.destroy();
							currentSpriteBean = null;
						}else{
							currentSpriteBean.setLifeValue(pp+10);
						}
						sprite.destroy();
					}else{
						if((sprite.getFlag()==USER_ID||sprite.getFlag()==USER_TOWER_ID)&&(beanflag==ENEMY_ID||beanflag==ENEMY_TOWER_ID)){
							layer.levelbean.totalKills++;
						}
						this.spriteNum--;
						if(this.spriteNum<0){
							if(sprite.getFlag()!=groupid){
								updateSprite(sprite.getFlag());
							}
							this.spriteNum++;
							sprite.destroy();
							currentSpriteBean = null;
						}
						sprite.destroy();
					}
				}else{
					// An empty fort passes to the attacker's side, and the attacker becomes its
					// first unit.
					if(sprite.getFlag()!=groupid){
						updateSprite(sprite.getFlag());
					}
					this.spriteNum++;
					sprite.destroy();
				}
			}
			
			label.setText(""+spriteNum);
		}
		
		// Every enemy unit that reaches a user fort is counted as a kill on its first arrival,
		// whichever branch above handled it.
		if(!sprite.isUser&&sprite.getFlag()==ENEMY_ID&&(beanflag==USER_ID||beanflag==USER_TOWER_ID)){
			layer.levelbean.totalKills++;
		}
		sprite.setUser(true);
	}
	
	/**
	 * Reads the body position in meters, so createSprite must have run.
	 */
	public float getX() {
		return fixture.getBody().getPosition().x;
	}
	public float getY() {
		return fixture.getBody().getPosition().y;
	}
	public Fixture getFixture() {
		return fixture;
	}
	public void setFixture(Fixture fixture) {
		this.fixture = fixture;
	}
	public int getSpriteNum() {
		return spriteNum;
	}
	public void setSpriteNum(int spriteNum) {
		this.spriteNum = spriteNum;
		if(label != null){
			label.setText(""+spriteNum);
		}
	}
	public int getSpritePlayNum() {
		return spritePlayNum;
	}

	/**
	 * Lowering the play count takes the difference out of spriteNum: updateCreate lowers it by one
	 * for each unit sent, and the fort loses that unit.
	 */
	public void setSpritePlayNum(int spritePlayNum) {
		this.spriteNum -= this.spritePlayNum-spritePlayNum;
		this.spritePlayNum = spritePlayNum;	
		if(label != null){
			label.setText(""+spriteNum);
		}
	}

	public float getLinear_x() {
		return linear_x;
	}
	public void setLinear_x(float linear_x) {
		this.linear_x = linear_x;
	}
	public float getLinear_y() {
		return linear_y;
	}
	public void setLinear_y(float linear_y) {
		this.linear_y = linear_y;
	}

	public int getGoplay() {
		return goplay;
	}

	/**
	 * Adds the whole current garrison to the send queue. Example: with 30 units and a queue of 0,
	 * the queue becomes 30, and each later setSpritePlayNum(29), (28) and so on removes one unit
	 * from spriteNum.
	 */
	public void setGoplay(int goplay) {
		this.spritePlayNum += this.spriteNum;
		this.goplay = goplay;
	}

	public Body getBody() {
		return body;
	}
	public void setBody(Body body) {
		this.body = body;
	}

	public int getUpdateSpeed() {
		return updateSpeed;
	}

	public void setUpdateSpeed(int updateSpeed) {
		
	}

	public int getDangerdegree() {
		return dangerdegree;
	}

	public void setDangerdegree(int dangerdegree) {
		this.dangerdegree = dangerdegree;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public FortBean getTheEndFortBean() {
		return theEndFortBean;
	}

	public void setTheEndFortBean(FortBean theEndFortBean) {
		this.theEndFortBean = theEndFortBean;
	}

}

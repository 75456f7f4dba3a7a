/*
 * Plays a frame animation at a given point on the game's Box2D node. The constructor builds the
 * animation and adds it once, and update advances it by hand each frame while it is shown. The end
 * callback removes it and clears isOk so the owner can tell the effect is over.
 */
package com.cysarix.hua.wormwar.mode;

import com.solnerio.kingdom.R;
import com.wiyun.engine.afcanim.AFCSprite;
import com.wiyun.engine.afcanim.MWSprite;
import com.cysarix.hua.wormwar.layer.GameLayer;

/**
 * 大豆特效
 */
public class DaDouTexiao implements AFCSprite.IAFCSpriteCallback {
	
	float x, y;// 对象的坐标
	GameLayer layer;
	private MWSprite texiao;
	private boolean isOk=true;
	
	public DaDouTexiao(GameLayer layer, float x, float y) {
		this.x = x;
		this.y = y;
		this.layer = layer;
		texiao = MWSprite.make(R.raw.texiao, 1, layer.texiao);
		texiao.setLoopCount(-1);
		texiao.setUnitInterval(0.02f);
		texiao.setAFCSpriteCallback(this);
		addDa();
	}

	boolean isadd=false;
	
	public void addDa() {
		if(!isadd){
			// Moves the sprite down by its own height from the given y.
			texiao.setPosition(x, y-texiao.getHeight());
			layer.mBox2D.addChild(texiao);
			isadd=true;
		}
	}
	
	public void update(float dt) {
		if(isadd){
			texiao.tick(dt);
		}
	}

	public MWSprite getTexiao() {
		return texiao;
	}

	public void setTexiao(MWSprite texiao) {
		this.texiao = texiao;
	}
	@Override
	public void onAFCAnimationFrameChanged(int times) {

	}

	@Override
	public void onAFCAnimationEnded(int times) {
		if(isadd){
			layer.mBox2D.removeChild(texiao, false);
			isadd=false;
			isOk=false;
		}
					 
	}

	public boolean isOk() {
		return isOk;
	}

	public void setOk(boolean isOk) {
		this.isOk = isOk;
	}
}

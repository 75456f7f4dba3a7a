/*
 * Places a temporary hazard: a static box body tagged with this bean, plus a looping effect
 * sprite. While the effect plays, each frame change drains the listed forts. When the animation
 * ends, the sprite and body are removed and isEnd is set so the owner can drop it. The list passed
 * in is kept as the same object.
 */
package com.cysarix.hua.wormwar.mode;

import com.solnerio.kingdom.R;
import com.wiyun.engine.afcanim.AFCSprite;
import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.types.WYPoint;
import com.cysarix.hua.wormwar.interf.BeanAbsrate;
import com.cysarix.hua.wormwar.layer.GameLayer;

import java.util.ArrayList;

public class LongFeng extends BeanAbsrate implements AFCSprite.IAFCSpriteCallback{
	boolean isZhuan = false;
	public boolean isEnd = false;
	GameLayer layer;
	MWSprite texiao;
	Fixture fixture2;
	ArrayList<FortBean> fflist;
	public LongFeng(WYPoint fengpoint,GameLayer layer,int groupid,ArrayList<FortBean> fflist) {
		
		// FENG lies outside the fort ids, so this bean is never treated as a fort.
		beanflag = Feng.FENG;
		feng = 1;
		this.fflist = fflist;
		this.layer = layer;
		
		BodyDef bd = BodyDef.make();
		bd.setType(0);
		bd.setPosition(fengpoint.x,fengpoint.y);
		
		texiao = MWSprite.make(R.raw.texiao,2, layer.texiao);
		Body body = layer.mWorld.createBody(bd);
		bd.destroy();

		PolygonShape box = PolygonShape.make();
		// Half-sizes of 0.8 by 1.5 m make a 1.6 m by 3 m box. The group index keeps it from
		// colliding with fixtures of the same negative group.
		box.setAsBox(0.8f,1.5f);
		FixtureDef fd = FixtureDef.make();	
		fd.setShape(box);
		fd.setDensity(1.0f);
		fd.setFilterGroupIndex(groupid);
		fixture2 = body.createFixture(fd);
		// User data lets contact handling recognise this bean from the fixture.
		fixture2.setUserData(this);
		fd.destroy();
		
		texiao.setLoopCount(-1);
		texiao.setUnitInterval(0.02f);
		texiao.setPosition(layer.OMeter2Pix*body.getPosition().x, layer.OMeter2Pix*body.getPosition().y);
		// Registering this bean makes the frame and end callbacks below fire.
		texiao.setAFCSpriteCallback(this);
		layer.mBox2D.addChild(texiao,199);
		
	}

	public boolean isZhuan() {
		return isZhuan;
	}

	public void setZhuan(boolean isZhuan) {
		this.isZhuan = isZhuan;
	}

	@Override
	public void onAFCAnimationEnded(int tag) {
		layer.mBox2D.removeChild(texiao, false);
		// The body is reached through the fixture, because no other reference to it is kept.
		layer.mWorld.destroyBody(fixture2.getBody());
		isEnd = true;
	}

	@Override
	public void onAFCAnimationFrameChanged(int tag) {
		// each frame drains up to 10 units from every affected fort
		if(fflist!=null){
			for(int i =0;i<fflist.size();i++){
				int num = fflist.get(i).getSpriteNum();
				// Example: 25 units become 15, while 8 units become 0, so counts never go
				// negative. setSpriteNum also refreshes each fort's label.
				if(num-10>0){
					fflist.get(i).setSpriteNum(num-10);
				}else{
					fflist.get(i).setSpriteNum(0);
				}
			}
		}
	}
	
	
	
}

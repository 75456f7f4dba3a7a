/*
 * Places a static square Box2D body with a three-metre icon cut from an atlas, and manages the
 * effects launched from it. startFeng records where the body has been moved to, snaps it back to
 * its start, removes the target marker and spawns a LongFeng there. updateFeng must run each frame
 * to tick those effects and drop finished ones. hasFeng spends one charge from the layer's counter
 * and swaps the icon cell.
 */
package com.cysarix.hua.wormwar.mode;

import com.solnerio.kingdom.R;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.cysarix.hua.wormwar.interf.BeanAbsrate;
import com.cysarix.hua.wormwar.layer.GameLayer;

import java.util.ArrayList;

/**
 * 风
 */
public class Feng extends BeanAbsrate {
	private GameLayer layer;
	private float x, y;
	Sprite sp;
	Fixture fixture;
	GameLayer mlayer;
	WYPoint fengpoint;
	private Sprite targetSprite;
	public static int FENG=-100;
	ArrayList<LongFeng> list=new ArrayList<LongFeng>();
	private int groupid;//武器组编号
	
	public Feng(GameLayer mlayer, float x, float y,int groupid) {
		beanflag=FENG;
		this.x = x;
		this.y = y;
		this.mlayer = mlayer;
		createSprite(mlayer, x, y,groupid);
	}
	public void createSprite(GameLayer mlayer, float x, float y,int groupid) {
		this.layer = mlayer;
		this.groupid=groupid;
		BodyDef bd = BodyDef.make();
		bd.setType(0);// 静态刚体
		bd.setPosition(x, y);
		Body body = mlayer.mWorld.createBody(bd);
		bd.destroy();
		PolygonShape box = PolygonShape.make();
		// Half-extents of 1.2 give a 2.4 by 2.4 metre box.
		box.setAsBox(1.2f, 1.2f);
		FixtureDef fd = FixtureDef.make();
		fd.setShape(box);
		fd.setDensity(1.0f);
		// In Box2D, fixtures sharing a positive group index always collide and those sharing a
		// negative one never do, whatever the other filter bits say.
		fd.setFilterGroupIndex(groupid);
		fixture = body.createFixture(fd);
		fixture.setUserData(this);
		fd.destroy();
		sp = Sprite.make(Texture2D.makePNG(R.drawable.magic), WYRect.make(DP(200) , DP(0), DP(100), DP(100)));// 从图片大小的地方开始剪切区域
		sp.setPosition(mlayer.OMeter2Pix * x, mlayer.OMeter2Pix * y);
		// Scales the 100 dp cell so the icon spans three metres, converted to pixels, on each
		// side.
		sp.setScale(3 * mlayer.OMeter2Pix/sp.getWidth() , mlayer.OMeter2Pix*3/sp.getHeight());// 按照指定尺寸缩放
		mlayer.mBox2D.addChild(sp,200);
	}

	public float getw(){
		return sp.getWidth();
	}
	
	public float geth(){
		return sp.getHeight();
	}
	
	public WYPoint getPoint(){
		return fixture.getBody().getPosition();
	}
	public void setSpritePosition(float x, float y) {
		// The first call creates the marker and later calls only move it; removefeng sets it back
		// to null, so the next call after that creates a new one.
		if(targetSprite==null){
			targetSprite = Sprite.make(R.drawable.target);
			targetSprite.setPosition(mlayer.OMeter2Pix * x, mlayer.OMeter2Pix * y);
			mlayer.mBox2D.addChild(targetSprite,200);
		}else{
			targetSprite.setPosition(layer.OMeter2Pix * x, layer.OMeter2Pix * y);
		}
	}
	
	public void startFeng(ArrayList<FortBean> fflist){
		// The position must be read before setTransform, which resets the body to the coordinates
		// given at construction.
		fengpoint=fixture.getBody().getPosition();
		fixture.getBody().setTransform(x, y, 0);
		removefeng();
		list.add(new LongFeng(fengpoint,layer,groupid,fflist));
	}

	private void removefeng(){
		if(targetSprite!=null){
			mlayer.mBox2D.removeChild(targetSprite, false);
			targetSprite=null;
		}
	}
	
	public void updateFeng(float f){
		ArrayList<LongFeng> lt=new ArrayList<LongFeng>();
		// Finished effects are collected and removed after the loop so indices stay valid; entries
		// with a null texiao are neither ticked nor removed.
		for(int i=0;i<list.size();i++){
			if(list.get(i).texiao!=null){
				if(list.get(i).isEnd){
					lt.add(list.get(i));
				}else{
					list.get(i).texiao.tick(f);
				}
			}
		}
		list.removeAll(lt);
		lt.clear();
	}
	
	public WYPoint getFengpoint() {
		return fixture.getBody().getPosition();
	}
	public void setFengpoint(WYPoint fengpoint) {
		this.fengpoint = fengpoint;
	}
	
	public boolean hasFeng() {
		boolean isOk=false;
		// 剩余子弹
		if (layer.getFengnum() > 0) {
			layer.setFengnum(layer.getFengnum() - 1);
			mlayer.mBox2D.removeChild(sp, false);
			// Uses the atlas cell at x = 300 dp in place of the one at 200 dp.
			sp = Sprite.make(Texture2D.makePNG(R.drawable.magic), WYRect.make(DP(300) , DP(0), DP(100), DP(100)));// 从图片大小的地方开始剪切区域
			sp.setPosition(mlayer.OMeter2Pix * x, mlayer.OMeter2Pix * y);
			sp.setScale(3 * mlayer.OMeter2Pix/sp.getWidth() , mlayer.OMeter2Pix*3/sp.getHeight());// 按照指定尺寸缩放
			mlayer.mBox2D.addChild(sp,200);
			isOk=true;
		}
		return isOk;
	}
	

	float DP(float pix) {
		return ResolutionIndependent.resolveDp(pix);
	}

	public void onOKButton(float f, Object sender) {
		Dialog dia = (Dialog) sender;
		dia.dismiss(true);
		
		 
	}

	public void oncancelButton(float f, Object sender) {
		Dialog dia = (Dialog) sender;
		// Clears the layer's flag before dismissing, which the OK handler does not do.
		layer.setIsok(false);
		dia.dismiss(true);
	}

	 

}

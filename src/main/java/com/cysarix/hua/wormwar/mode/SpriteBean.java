/*
 * Pairs one Box2D body with an animated MWSprite on a GameLayer and holds the unit's combat stats.
 * createSprite builds a dynamic 1 m square body, links its fixture to this bean, then picks,
 * flips, places and scales the sprite from flag, the layer's level and the start velocity. setFlag
 * must be called before createSprite, which reads flag, and createSprite must run before getX,
 * getY, destroy(GameLayer) or addDa, which use the fixture, layer and sprite it sets.
 */
package com.cysarix.hua.wormwar.mode;

import com.solnerio.kingdom.R;
import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.types.WYRect;
import com.cysarix.hua.wormwar.interf.BeanAbsrate;
import com.cysarix.hua.wormwar.layer.GameLayer;

public class SpriteBean extends BeanAbsrate
{
	public static final float BOX_W = 0.5f;
	public static final int SPRITE_LIFE = 10;

	private int id ;
	private int lifeValue;
	private int agility;// 移动的速度
	private int defense;// 蚂蚁的战斗力，可以抵消攻击过来的力道
	private int attackForce;// 自身的攻击力

	private int flag;// 判断类型
	private GameLayer layer;
	private float Linear_x;
	private float Linear_y;

	private MWSprite sprite;

	Fixture fixture;
	boolean isUser = false;
	public MWSprite getSprite()
	{
		return sprite;
	}

	public void setSprite(MWSprite sprite)
	{
		this.sprite = sprite;
	}

	public boolean isAttack()
	{
		return false;
	}

	public void createSprite(GameLayer mlayer, float x, float y, float Linear_x, float Linear_y, int groupid)
	{
		layer = mlayer;
		this.Linear_x = Linear_x;
		this.Linear_y = Linear_y;
		BodyDef bd = BodyDef.make();
		// Box2D type 2 is a dynamic body, so the world moves it, starting at the velocity set
		// next.
		bd.setType(2);
		bd.setLinearVelocity(Linear_x, Linear_y);
		bd.setPosition(x, y);
		Body body = mlayer.mWorld.createBody(bd);
		bd.destroy();
		PolygonShape box = PolygonShape.make();
		// setAsBox takes half-extents, so BOX_W = 0.5 gives a 1 m by 1 m box.
		box.setAsBox(BOX_W, BOX_W);
		FixtureDef fd = FixtureDef.make();
		fd.setShape(box);
		fd.setDensity(1);
		// Box2D group filtering: fixtures sharing a negative group never collide, and fixtures
		// sharing a positive group always collide.
		fd.setFilterGroupIndex(groupid);
		fixture = body.createFixture(fd);
		// Lets code holding the fixture get back to this bean.
		fixture.setUserData(this);
		fd.destroy();
		// User and user-tower units use sprite1 with spriteList, all others sprite2 with
		// spriteList2; level 7 or below picks animation 0, 8 to 14 picks 1, and above 14 picks 2,
		// so level 10 uses 1.
		if (flag == FortBean.USER_ID || flag == FortBean.USER_TOWER_ID)
		{
			if (layer.levelbean.level <= 7)
			{
				sprite = MWSprite.make(R.raw.sprite1, 0, mlayer.spriteList);
			}
			else if (layer.levelbean.level <= 14)
			{
				sprite = MWSprite.make(R.raw.sprite1, 1, mlayer.spriteList);
			}
			else
			{
				sprite = MWSprite.make(R.raw.sprite1, 2, mlayer.spriteList);
			}
		}
		else
		{
			if (layer.levelbean.level <= 7)
			{
				sprite = MWSprite.make(R.raw.sprite2, 0, mlayer.spriteList2);
			}
			else if (layer.levelbean.level <= 14)
			{
				sprite = MWSprite.make(R.raw.sprite2, 1, mlayer.spriteList2);
			}
			else
			{
				sprite = MWSprite.make(R.raw.sprite2, 2, mlayer.spriteList2);
			}
		}

		sprite.setLoopCount(-1);
		// The body works in meters and the sprite in pixels: x = 2 with OMeter2Pix = 32 puts the
		// sprite at 64.
		sprite.setPosition(mlayer.OMeter2Pix * x, mlayer.OMeter2Pix * y);
		sprite.setUnitInterval(0.08f);

		// Enemies flip when moving right and user units when moving left; a zero x velocity never
		// flips.
		if (Linear_x > 0)
		{ 
			if (flag == FortBean.ENEMY_ID||flag==FortBean.ENEMY_TOWER_ID)
				sprite.setFlipX(true);
		}
		if (Linear_x < 0)
		{
			if (flag == FortBean.USER_ID||flag==FortBean.USER_TOWER_ID)
				sprite.setFlipX(true);

		}

		mlayer.addChild(sprite);
		WYRect r = sprite.getFrameRect();
		// With OMeter2Pix = 32 and a frame maxX of 64, scale is 32 / 64 * 0.5 = 0.25.
		sprite.setScaleX((mlayer.OMeter2Pix / r.maxX()) * BOX_W);
		sprite.setScaleY((mlayer.OMeter2Pix / r.maxY()) * BOX_W);

	}

	public void destroy(GameLayer mlayer)
	{
		mlayer.mWorld.destroyBody(fixture.getBody());
		if (sprite != null)
			mlayer.removeChild(sprite, false);
	}

	/**
	 * Body position in meters, not the sprite's pixel position.
	 */
	public float getX()
	{

		return fixture.getBody().getPosition().x;
	}

	public float getY()
	{
		return fixture.getBody().getPosition().y;
	}

	/**
	 * Life starts at SPRITE_LIFE (10); the other stats stay 0 until set.
	 */
	public SpriteBean(int id) {
		this.id = id;
		this.lifeValue=SPRITE_LIFE;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLifeValue() {
		return lifeValue;
	}

	public void setLifeValue(int lifeValue) {
		this.lifeValue = lifeValue;
	}

	public int getAgility() {
		return agility;
	}

	public void setAgility(int agility) {
		this.agility = agility;
	}

	public int getAttackForce() {
		return attackForce;
	}

	public void setAttackForce(int attackForce) {
		this.attackForce = attackForce;
	}

	public int getDefense() {
		return defense;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public float getLinear_x()
	{
		return Linear_x;
	}

	public void setLinear_x(float linear_x)
	{
		Linear_x = linear_x;
	}

	public float getLinear_y()
	{
		return Linear_y;
	}

	public void setLinear_y(float linear_y)
	{
		Linear_y = linear_y;
	}

	public void destroy()
	{

	}

	public boolean isUser()
	{
		return isUser;
	}

	public void setUser(boolean isUser)
	{
		this.isUser = isUser;
	}

	public void addDa()
	{

		// Uses the sprite's current pixel position, so createSprite must have run first.
		layer.dadoulist.add(new DaDouTexiao(layer, sprite.getPositionX(), sprite.getPositionY()));
	}
}

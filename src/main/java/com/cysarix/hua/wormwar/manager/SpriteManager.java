/*
 * Builds the fort map for one level and then runs the game logic on it. The constructor picks one
 * builder from layer.levelbean.level. Each builder places FortBean forts at points scaled to the
 * layer, gives each an owner flag (USER_ID, ENEMY_ID or DEFAULT_ID), and wires one-way canGoList
 * roads between them by list index; the constructor then stores the fort count in
 * layer.levelbean.totalLairs. After that, updateData lets idle enemy forts pick a target through
 * canGo, check and getFortbean; updateCreate turns each sending fort into one new SpriteBean per
 * call; updateSprite animates and removes dead units; updateSpriteNum updates every fort; and
 * updateFortBean returns a result code. The id counter and fortbeanPoint are static, so every
 * instance shares them.
 */
package com.cysarix.hua.wormwar.manager;

import com.wiyun.engine.types.WYPoint;
import com.cysarix.hua.wormwar.layer.GameLayer;
import com.cysarix.hua.wormwar.mode.FortBean;
import com.cysarix.hua.wormwar.mode.SpriteBean;

import java.util.ArrayList;
import java.util.Random;

/**
 * The update methods share two lists. The constructor's builder writes fortbeanList once and every
 * later call reads it; list holds the live units. The class also writes into the GameLayer it is
 * given: levelbean.totalLairs always, and theEnemyFortBeanIncrease in every builder from init3 on.
 */
public class SpriteManager {
	
	/**
	 * Live units. updateCreate appends one SpriteBean per sending fort per call. updateSprite
	 * removes those whose life value has dropped to 0 or below. The field has package access, so
	 * other classes in this package can reach it directly.
	 */
	ArrayList<SpriteBean> list = new ArrayList<SpriteBean>();
	/**
	 * Forts of the current level, in creation order. The wiring in each builder refers to forts by
	 * their index here, and from init2 on setId(i) makes each fort's id equal that index. Adding
	 * or removing entries after construction shifts those indices. It also leaves
	 * layer.levelbean.totalLairs out of date, because that count is taken only once.
	 */
	public ArrayList<FortBean> fortbeanList = new ArrayList<FortBean>();

	private Random random;
	/**
	 * Kept for updateSprite, which reads OMeter2Pix from it and hands it to destroy. The builders
	 * use their own layer parameter, and the constructor passes the same object to them.
	 */
	private GameLayer layer;
	
	
	/**
	 * The constructor overwrites this default with its fre argument. updateData takes step %
	 * attackfrequency, so a value of 0 would throw ArithmeticException on the first call.
	 */
	private int attackfrequency = 10;//攻击频率
	/**
	 * Starts at -1, so the first increment in updateData yields 0. That passes the modulo test, so
	 * the very first call already acts.
	 */
	private int step = -1;//这两个配合控制攻击频率
	
	/**
	 * Next unit id, starting at 1. Because it is static, every SpriteManager shares it and the
	 * constructor does not reset it. Ids therefore keep rising from one level to the next until
	 * setId is called.
	 */
	private static int id = 1;
	/**
	 * Post-increment: returns the current value, then advances it. From a fresh start, two calls
	 * return 1 and then 2.
	 */
	public static int getId() {
		return id++;
	}
	
	/**
	 * Sets the value that the next getId call returns; setId(1) restarts numbering as at class
	 * load.
	 */
	public static void setId(int id) {
		SpriteManager.id = id;
	}
	
	/**
	 * Point array of the level built last, indexed like fortbeanList. Each builder stores its
	 * local array here through this.fortbeanPoint, because a local array of the same name hides
	 * the field. Because the field is static, building a second manager replaces the first one's
	 * array.
	 */
	public static WYPoint[] fortbeanPoint;
	
	/**
	 * fre becomes attackfrequency. Exactly one builder runs, chosen by layer.levelbean.level. The
	 * builders append to fortbeanList without clearing it, so running a second builder on the same
	 * instance would wire the new level's roads to the old forts at indices 0 and up.
	 */
	public SpriteManager(GameLayer layer, int fre){
		this.layer = layer;
		attackfrequency = fre;
		random = new Random();
		// Levels 1 to 20 map one to one onto init1 to init20.
		if(layer.levelbean.level==1){
			init1(layer);
		}else if(layer.levelbean.level==2){
			init2(layer);
		}else if(layer.levelbean.level==3){
			init3(layer);
		}else if(layer.levelbean.level==4){
			init4(layer);
		}else if(layer.levelbean.level==5){
			init5(layer);
		}else if(layer.levelbean.level==6){
			init6(layer);
		}else if(layer.levelbean.level==7){
			init7(layer);
		}else if(layer.levelbean.level==8){
			init8(layer);
		}else if(layer.levelbean.level==9){
			init9(layer);
		}else if(layer.levelbean.level==10){
			init10(layer);
		}else if(layer.levelbean.level==11){
			init11(layer);
		}else if(layer.levelbean.level==12){
			init12(layer);
		}else if(layer.levelbean.level==13){
			init13(layer);
		}else if(layer.levelbean.level==14){
			init14(layer);
		}else if(layer.levelbean.level==15){
			init15(layer);
		}else if(layer.levelbean.level==16){
			init16(layer);
		}else if(layer.levelbean.level==17){
			init17(layer);
		}else if(layer.levelbean.level==18){
			init18(layer);
		}else if(layer.levelbean.level==19){
			init19(layer);
		}else if(layer.levelbean.level==20){
			init20(layer);
		}else{
			// Any other level value falls through to here, including 0, negative values and
			// anything above 20, and builds the init21 map.
			init21(layer);
		}
		// Counted after the builder returns, so every fort is included, whatever its owner. For
		// example, level 1 gives 8 and level 11 gives 16.
		layer.levelbean.totalLairs = fortbeanList.size();
	}
	
	//初始化巢穴================================================================================================================
	public void init1(GameLayer layer){
		// Each point is x = a * meter_w / 36.2 and y = 0.45 + b * meter_y. Here a is a position on
		// a grid 36.2 wide, scaled to the layer width, and b is a fraction of meter_y on top of a
		// fixed 0.45. With meter_w = 72.4 and meter_y = 10, the first point becomes (11.0, 0.45 +
		// 4.528) = (11.0, 4.978). Level 1 has 8 points. It leaves layer.theEnemyFortBeanIncrease
		// unchanged, and nothing here reads it.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(5.5f * layer.meter_w / 36.2f, 0.45f+0.4528302f * layer.meter_y),
				WYPoint.make(11.3f * layer.meter_w / 36.2f, 0.45f+0.6886792f * layer.meter_y),
				
				WYPoint.make(13.6f * layer.meter_w / 36.2f, 0.45f+0.4575472f * layer.meter_y),
				WYPoint.make(9.9f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
				WYPoint.make(25.1f * layer.meter_w / 36.2f, 0.45f+0.5849056f * layer.meter_y),
				
				WYPoint.make(21.4f * layer.meter_w / 36.2f, 0.45f+0.4339623f * layer.meter_y),
				WYPoint.make(30.5f * layer.meter_w / 36.2f, 0.45f+0.4339623f * layer.meter_y),
				WYPoint.make(28.3f * layer.meter_w / 36.2f, 0.45f+0.24528307f * layer.meter_y),
			};
			// Stores the local points in the static field. Without the this prefix, the assignment
			// would only assign the local array to itself.
			this.fortbeanPoint = fortbeanPoint;
			// One fort per point. The array length sets the fort count, and the index i is shared
			// by the point, the fort and the wiring below.
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				// Owner by index: forts 0 and 1 start as user forts, 6 and 7 as enemy forts, and 2
				// to 5 as default forts. Every fort on every level is built with the same trailing
				// constructor arguments, 10 and 0.
				if(i == 0 || i == 1){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}
				else if(i == 6 || i == 7){
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
				}
				else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					// On this level only the default branch sets an update speed, 10. User and
					// enemy forts keep whatever FortBean gives them.
					bean.setUpdateSpeed(10);
				}
				// The fort uses the point's x and y unchanged, so it sits at the scaled map
				// position from the array above.
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				// Every builder starts each fort, whatever its owner, with 10 units. That is more
				// than the 5 an idle enemy fort needs in updateData before it will send.
				bean.setSpriteNum(10);
				// Forts are added in loop order, so list index equals point index; the get(k)
				// calls below depend on this.
				fortbeanList.add(bean);
			}
			// Roads are one-way entries: this line lets fort 0 send to 1, and the reverse needs
			// its own line further down. The wiring has to come after the loop, because get(k)
			// throws IndexOutOfBoundsException until fort k exists.
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
			// Enemy forts 6 and 7 have roads to default forts 3, 4 and 5 and to each other. They
			// have no road straight to user forts 0 or 1.
			fortbeanList.get(3).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			// canGo scans this list in the order written, so 5 is checked before 3 and 6.
			fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
	}
	/**
	 * Level 2 has 9 forts. Indices 0 and 1 get (-1, -1); 2, 4 and 5 get (-3, -5); 6 and 8 get (-2,
	 * -2) with no setUpdateSpeed call; 3 and 7 get (-3, -3) at speed 10. Like level 1, it leaves
	 * layer.theEnemyFortBeanIncrease as it was.
	 */
	public void init2(GameLayer layer){
		// Nine points. With meter_w 72.4 and meter_y 10, the last one (31.0, 0.49056607) lands at
		// x 62.0 and y about 5.36.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(5.4f * layer.meter_w / 36.2f, 0.45f+0.49056607f * layer.meter_y),
				WYPoint.make(10.1f * layer.meter_w / 36.2f, 0.45f+0.7358491f * layer.meter_y),
				
				WYPoint.make(13.0f * layer.meter_w / 36.2f, 0.45f+0.49056607f * layer.meter_y),
				WYPoint.make(8.8f * layer.meter_w / 36.2f, 0.45f+0.19811326f * layer.meter_y),
				WYPoint.make(17.5f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
				
				WYPoint.make(23.1f * layer.meter_w / 36.2f, 0.45f+0.4811321f * layer.meter_y),
				WYPoint.make(26.8f * layer.meter_w / 36.2f, 0.45f+0.18867922f * layer.meter_y),
				WYPoint.make(25.9f * layer.meter_w / 36.2f, 0.45f+0.7358491f * layer.meter_y),
				WYPoint.make(31.0f * layer.meter_w / 36.2f, 0.45f+0.49056607f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				// User forts are 0 and 1. Forts 2, 4 and 5 pass DEFAULT_ID and DEFAULT_TOWER_ID as
				// their two flags. Forts 3 and 7 pass DEFAULT_ID twice and get update speed 10.
				if(i == 0 || i == 1){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}
				else if(i == 2 || i == 5 || i == 4){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}
				else if(i == 6 || i == 8){
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
				}
				else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				// setId(i) makes each fort's id equal its list index. check compares ids so that a
				// fort is not measured against itself.
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);
			}
			// User fort 0 reaches 1 and 3, and user fort 1 reaches 0 and 2. The user side
			// therefore starts with two non-user targets, 2 and 3.
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
			// Enemy forts 6 and 8 have roads to each other, as well as to the middle forts 4, 5
			// and 7 between them.
			fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	}
	
	/**
	 * Nine forts: user fort 5 alone, enemy forts 2 and 6, forts 3 and 4 with the tower second
	 * flag, and default forts 0, 1, 7 and 8.
	 */
	public void init3(GameLayer layer){
		// Written before the loop because the enemy branch below reads it. The value is 6 here and
		// 5 in every later builder, and it stays on the layer after this method returns.
		layer.theEnemyFortBeanIncrease = 6;
		// Forts 3, 4 and 5 share x 18.0, so with meter_w 72.4 they form one column at x 36.0. Fort
		// 5, at 0.084905684, sits lowest, at about y 1.30 with meter_y 10.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(3.6f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
				WYPoint.make(7.6f * layer.meter_w / 36.2f, 0.45f+0.8018868f * layer.meter_y),
				
				WYPoint.make(12.6f * layer.meter_w / 36.2f, 0.45f+0.5943396f * layer.meter_y),
				WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.8349057f * layer.meter_y),
				WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.3018868f * layer.meter_y),
				WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.084905684f * layer.meter_y),
				
				WYPoint.make(23.6f * layer.meter_w / 36.2f, 0.45f+0.5896227f * layer.meter_y),
				WYPoint.make(28.6f * layer.meter_w / 36.2f, 0.45f+0.8018868f * layer.meter_y),
				WYPoint.make(32.6f * layer.meter_w / 36.2f, 0.45f+0.4575472f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				// The single user fort is 5, the lowest point of the middle column.
				if(i == 5){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 2 || i == 6){
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					// The enemy update speed comes from the layer value just set, 6, not from a
					// constant.
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}
				else if(i == 4 || i == 3){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}
				else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				bean.setId(i);
				fortbeanList.add(bean);
			}
			// Fort 0 reaches 1, 2 and 5, while fort 5 reaches only 0 and 8, so the single user
			// fort starts with two exits.
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
			// Enemy fort 2 has four exits (1, 0, 3 and 4), and enemy fort 6 has four as well (3,
			// 4, 7 and 8).
			fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	}
	
	/**
	 * Nine forts: user forts 1 and 8, enemy forts 2 and 5, and every other index a default fort
	 * with update speed 10.
	 */
	public void init4(GameLayer layer){
		// Read by the enemy branch below, so it must be set before the loop.
		layer.theEnemyFortBeanIncrease = 5;
		// User forts 1 and 8 sit low on opposite sides. Their x factors 7.1 and 29.0 scale to 14.2
		// and 58.0 with meter_w 72.4.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(5.7f * layer.meter_w / 36.2f, 0.45f+0.3490566f * layer.meter_y),
				WYPoint.make(7.1f * layer.meter_w / 36.2f, 0.45f+0.108490646f * layer.meter_y),
				
				WYPoint.make(13.4f * layer.meter_w / 36.2f, 0.45f+0.745283f * layer.meter_y),
				WYPoint.make(13.0f * layer.meter_w / 36.2f, 0.45f+0.3490566f * layer.meter_y),
				WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.5566038f * layer.meter_y),
				WYPoint.make(22.7f * layer.meter_w / 36.2f, 0.45f+0.745283f * layer.meter_y),
				
				WYPoint.make(23.2f * layer.meter_w / 36.2f, 0.45f+0.3537736f * layer.meter_y),
				WYPoint.make(30.6f * layer.meter_w / 36.2f, 0.45f+0.3537736f * layer.meter_y),
				WYPoint.make(29.0f * layer.meter_w / 36.2f, 0.45f+0.11320764f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				// The two user forts, 1 and 8, are far apart but still share a direct road in both
				// directions below.
				if(i == 1 || i == 8){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 100){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}else if(i == 5 || i == 2){
					// Enemy forts 2 and 5 sit high in the middle of the map, at x factors 13.4 and
					// 22.7.
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}
				else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);
			}
			// Forts 3, 4 and 6 have four roads each and are the busiest junctions. Enemy fort 2
			// reaches only 0 and 4, and enemy fort 5 only 4 and 7.
			fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	}
	/**
	 * Twelve forts: user fort 2, enemy fort 11, forts 3, 4, 7 and 8 with the tower second flag,
	 * and default forts 0, 1, 5, 6, 9 and 10.
	 */
	public void init5(GameLayer layer){
		// Same value as in every later builder; it is set before the loop that reads it.
		layer.theEnemyFortBeanIncrease = 5;
		// Point 2 at 7.7 and point 11 at 28.8 put the single user fort and the single enemy fort
		// near opposite bottom corners, at x 15.4 and 57.6 with meter_w 72.4.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(3.7f * layer.meter_w / 36.2f, 0.45f+0.5283019f * layer.meter_y),
				WYPoint.make(4.8f * layer.meter_w / 36.2f, 0.45f+0.3490566f * layer.meter_y),
				WYPoint.make(7.7f * layer.meter_w / 36.2f, 0.45f+0.13679254f * layer.meter_y),
				
				WYPoint.make(11.0f * layer.meter_w / 36.2f, 0.45f+0.7877358f * layer.meter_y),
				WYPoint.make(14.7f * layer.meter_w / 36.2f, 0.45f+0.5f * layer.meter_y),
				WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.19811326f * layer.meter_y),
				WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
				
				WYPoint.make(25.2f * layer.meter_w / 36.2f, 0.45f+0.7924528f * layer.meter_y),
				WYPoint.make(21.6f * layer.meter_w / 36.2f, 0.45f+0.5f * layer.meter_y),
				
				WYPoint.make(32.6f * layer.meter_w / 36.2f, 0.45f+0.5283019f * layer.meter_y),
				WYPoint.make(31.4f * layer.meter_w / 36.2f, 0.45f+0.3584906f * layer.meter_y),
				WYPoint.make(28.8f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				if(i == 2){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 3 || i == 4 || i == 7 || i == 8){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}else if(i == 11){
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}
				else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);				
			}
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
			// The canGoList of user fort 2 has a single entry, fort 1.
			fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(9));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(10));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
			// Enemy fort 11 also has a single road, to 10, so the first two scans in canGo can
			// only find 10.
			fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	}
	/**
	 * Twelve forts in four columns: user forts 0 and 1 on the left, enemy forts 10 and 11 on the
	 * right, tower-flag forts 3, 4, 7 and 8 in the middle, and default forts 2, 5, 6 and 9.
	 */
	public void init6(GameLayer layer){
		layer.theEnemyFortBeanIncrease = 5;
		// Forts 3 and 7 share the y factor 0.6084906 and sit at x factors 12.0 and 24.3, which
		// scale to 24.0 and 48.6 with meter_w 72.4.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(4.6f * layer.meter_w / 36.2f, 0.45f+0.6603774f * layer.meter_y),
				WYPoint.make(4.0f * layer.meter_w / 36.2f, 0.45f+0.27358496f * layer.meter_y),
				
				WYPoint.make(10.6f * layer.meter_w / 36.2f, 0.45f+0.8301887f * layer.meter_y),
				WYPoint.make(12.0f * layer.meter_w / 36.2f, 0.45f+0.6084906f * layer.meter_y),
				WYPoint.make(12.0f * layer.meter_w / 36.2f, 0.45f+0.38679248f * layer.meter_y),
				WYPoint.make(11.6f * layer.meter_w / 36.2f, 0.45f+0.13207555f * layer.meter_y),
				
				WYPoint.make(25.7f * layer.meter_w / 36.2f, 0.45f+0.8301887f * layer.meter_y),
				WYPoint.make(24.3f * layer.meter_w / 36.2f, 0.45f+0.6084906f * layer.meter_y),
				WYPoint.make(24.3f * layer.meter_w / 36.2f, 0.45f+0.38679248f * layer.meter_y),
				WYPoint.make(24.7f * layer.meter_w / 36.2f, 0.45f+0.13207555f * layer.meter_y),
				
				WYPoint.make(31.8f * layer.meter_w / 36.2f, 0.45f+0.6650944f * layer.meter_y),
				WYPoint.make(32.4f * layer.meter_w / 36.2f, 0.45f+0.2783019f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				if(i == 0 || i == 1){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 3 || i == 4 || i == 7 || i == 8){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}
				else if(i == 10 || i == 11){
					// The enemy speed again comes from the layer value 5 set at the top.
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);				
			}
			fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			
			fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(5));
			
			fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(6));
			
			// Forts 3, 4, 7 and 8 have four roads each: two within their own column, one toward
			// the left side and one toward the right.
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(7));
			
			fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
			
			fortbeanList.get(5).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(9));
			
			fortbeanList.get(6).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(10));
			
			fortbeanList.get(7).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(10));
			
			fortbeanList.get(8).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(11));
			
			fortbeanList.get(9).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(11));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
			
			// Enemy fort 10 reaches 6 and 7, and enemy fort 11 reaches 8 and 9, so the two enemy
			// forts have no road to each other.
			fortbeanList.get(10).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(7));
			
			fortbeanList.get(11).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(11).canGoList.add(fortbeanList.get(9));
	}
	
	/**
	 * Nine forts: user fort 0, enemy fort 7, tower-flag forts 3, 4 and 5 down the middle, and
	 * default forts 1, 2, 6 and 8.
	 */
	public void init7(GameLayer layer){
		layer.theEnemyFortBeanIncrease = 5;
		// Forts 3 and 4 share x 17.2 and fort 5 is at 17.5, so the middle column lands between x
		// 34.4 and 35.0 with meter_w 72.4.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(4.2f * layer.meter_w / 36.2f, 0.45f+0.5f * layer.meter_y),
				
				WYPoint.make(10.8f * layer.meter_w / 36.2f, 0.45f+0.7830189f * layer.meter_y),
				WYPoint.make(9.0f * layer.meter_w / 36.2f, 0.45f+0.17452836f * layer.meter_y),
				
				WYPoint.make(17.2f * layer.meter_w / 36.2f, 0.45f+0.8113208f * layer.meter_y),
				WYPoint.make(17.2f * layer.meter_w / 36.2f, 0.45f+0.509434f * layer.meter_y),
				WYPoint.make(17.5f * layer.meter_w / 36.2f, 0.45f+0.103773594f * layer.meter_y),
				
				WYPoint.make(24.7f * layer.meter_w / 36.2f, 0.45f+0.7688679f * layer.meter_y),
				
				WYPoint.make(31.8f * layer.meter_w / 36.2f, 0.45f+0.49056607f * layer.meter_y),
				WYPoint.make(26.1f * layer.meter_w / 36.2f, 0.45f+0.1509434f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				if(i == 0){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 3 || i == 4 || i == 5){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}
				else if(i == 7){
					// The single enemy fort, 7, reaches 4, 6 and 8.
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);				
			}
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(4));
			
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
			
			fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
			
			fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
			
			// Fort 4 is the hub of this map, with six roads: 0, 1, 2, 6, 7 and 8. They include
			// direct roads to user fort 0 and to enemy fort 7.
			fortbeanList.get(4).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(8));
			
			// Fort 5, at the bottom of the middle column, has roads to 2 and 8 only.
			fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
			
			fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			
			fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
			
			fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	}
	
/**
 * Eleven forts: user fort 7, enemy forts 1 and 9, tower-flag forts 3 and 6, and default forts 0,
 * 2, 4, 5, 8 and 10.
 */
public void init8(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
		// Enemy forts 1 and 9 both sit high, at y factors 0.8537736 and 0.8584906, while user fort
		// 7 is low at 0.1509434. With meter_y 10, that is about 8.99, 9.03 and 1.96.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(5.0f * layer.meter_w / 36.2f, 0.45f+0.4764151f * layer.meter_y),
				
				WYPoint.make(9.6f * layer.meter_w / 36.2f, 0.45f+0.8537736f * layer.meter_y),
				WYPoint.make(16.4f * layer.meter_w / 36.2f, 0.45f+0.7075472f * layer.meter_y),
				
				WYPoint.make(14.2f * layer.meter_w / 36.2f, 0.45f+0.47169816f * layer.meter_y),
				WYPoint.make(10.1f * layer.meter_w / 36.2f, 0.45f+0.07075471f * layer.meter_y),
				
				WYPoint.make(20.8f * layer.meter_w / 36.2f, 0.45f+0.7075472f * layer.meter_y),
				WYPoint.make(23.2f * layer.meter_w / 36.2f, 0.45f+0.47169816f * layer.meter_y),
				WYPoint.make(18.7f * layer.meter_w / 36.2f, 0.45f+0.1509434f * layer.meter_y),
				
				WYPoint.make(27.2f * layer.meter_w / 36.2f, 0.45f+0.07075471f * layer.meter_y),
				WYPoint.make(27.6f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
				WYPoint.make(32.2f * layer.meter_w / 36.2f, 0.45f+0.4764151f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				// This level has one user fort against two enemy forts.
				if(i == 7){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 3 || i == 6){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}
				else if(i == 1 || i == 9){
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);				
			}
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
			
			fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
			
			// Tower-flag forts 3 and 6 have five roads each: 3 reaches 2, 4, 0, 7 and 6, and 6
			// reaches 3, 5, 7, 8 and 10.
			fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
			
			fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
			
			fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(9));
			
			fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(10));
			
			// User fort 7 has roads to both five-road forts, 6 and 3, as well as to 8 and 4.
			fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
			
			fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
			
			fortbeanList.get(9).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
			
			fortbeanList.get(10).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
	}
	
	/**
	 * Twelve forts: user forts 0 and 1, enemy forts 8 and 10, tower-flag forts 4, 5, 6 and 7, and
	 * default forts 2, 3, 9 and 11.
	 */
	public void init9(GameLayer layer){
		layer.theEnemyFortBeanIncrease = 5;
		// Point 0 at 4.1 and point 10 at 31.4 have y factors near 0.5, so they lie at about the
		// same height on opposite sides, at x 8.2 and 62.8 with meter_w 72.4.
		WYPoint[] fortbeanPoint = {
				WYPoint.make(4.1f * layer.meter_w / 36.2f, 0.45f+0.5f * layer.meter_y),
				
				WYPoint.make(12.8f * layer.meter_w / 36.2f, 0.45f+0.8679246f * layer.meter_y),
				WYPoint.make(10.8f * layer.meter_w / 36.2f, 0.45f+0.51886797f * layer.meter_y),
				
				WYPoint.make(11.8f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
				WYPoint.make(16.0f * layer.meter_w / 36.2f, 0.45f+0.6886792f * layer.meter_y),
				
				WYPoint.make(15.2f * layer.meter_w / 36.2f, 0.45f+0.32075477f * layer.meter_y),
				WYPoint.make(19.8f * layer.meter_w / 36.2f, 0.45f+0.6792453f * layer.meter_y),
				
				WYPoint.make(20.2f * layer.meter_w / 36.2f, 0.45f+0.32075477f * layer.meter_y),
				WYPoint.make(22.9f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
				WYPoint.make(24.7f * layer.meter_w / 36.2f, 0.45f+0.509434f * layer.meter_y),
				
				WYPoint.make(31.4f * layer.meter_w / 36.2f, 0.45f+0.514151f * layer.meter_y),
				WYPoint.make(22.8f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
			};
			this.fortbeanPoint = fortbeanPoint;
			for(int i=0; i<fortbeanPoint.length; ++i){
				FortBean bean = null;
				if(i == 0 || i == 1){
					bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
				}else if(i == 4 || i == 5 || i == 6 || i == 7){
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
				}
				else if(i == 8 || i == 10){
					bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
					bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
				}else{
					bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
					bean.setUpdateSpeed(10);
				}
				bean.setId(i);
				bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
				bean.setSpriteNum(10);
				fortbeanList.add(bean);				
			}
			// User fort 0 reaches 3, 2 and 1, and user fort 1 reaches 4 and 0.
			fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
			
			fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
			
			fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
			
			fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
			fortbeanList.get(3).canGoList.add(fortbeanList.get(5));
			
			fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
			
			fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(3));
			fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
			
			fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(6).canGoList.add(fortbeanList.get(9));
			
			fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(11));
			fortbeanList.get(7).canGoList.add(fortbeanList.get(9));
			
			// Enemy forts 8 and 10 have roads to each other; 8 also reaches 6, and 10 also reaches
			// 9 and 11.
			fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(8).canGoList.add(fortbeanList.get(10));
			
			fortbeanList.get(9).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(6));
			fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
			
			fortbeanList.get(10).canGoList.add(fortbeanList.get(8));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
			fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
			
			fortbeanList.get(11).canGoList.add(fortbeanList.get(7));
			fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	}
	
/**
 * Twelve forts: user forts 4 and 6, enemy forts 2 and 5, tower-flag forts 0, 3, 9 and 10, and
 * default forts 1, 7, 8 and 11.
 */
public void init10(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// User fort 6 at x factor 18.0 lands at 36.0 with meter_w 72.4, while user fort 4 sits at the
	// bottom left. Enemy forts 2 and 5 both have y factors above 0.5.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(5.1f * layer.meter_w / 36.2f, 0.45f+0.66981137f * layer.meter_y),
		WYPoint.make(4.6f * layer.meter_w / 36.2f, 0.45f+0.27358496f * layer.meter_y),
		
		WYPoint.make(9.7f * layer.meter_w / 36.2f, 0.45f+0.8018868f * layer.meter_y),
		WYPoint.make(12.6f * layer.meter_w / 36.2f, 0.45f+0.51886797f * layer.meter_y),
		WYPoint.make(8.9f * layer.meter_w / 36.2f, 0.45f+0.11320764f * layer.meter_y),
		
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.6556604f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.38679248f * layer.meter_y),
		
		WYPoint.make(26.2f * layer.meter_w / 36.2f, 0.45f+0.8018868f * layer.meter_y),
		
		WYPoint.make(30.8f * layer.meter_w / 36.2f, 0.45f+0.66981137f * layer.meter_y),
		
		WYPoint.make(22.5f * layer.meter_w / 36.2f, 0.45f+0.51886797f * layer.meter_y),
		WYPoint.make(31.4f * layer.meter_w / 36.2f, 0.45f+0.27358496f * layer.meter_y),
		WYPoint.make(27.0f * layer.meter_w / 36.2f, 0.45f+0.11320764f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		// User forts 4 and 6 are linked in both directions, and both reach fort 11.
		if(i == 4 || i == 6){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 3 || i == 9 || i == 0 || i == 10){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 2 || i == 5){
			// Enemy forts 2 and 5 are linked in both directions, and both reach fort 7.
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);				
	}
	fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(11).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	}

/**
 * Sixteen forts in four columns of four: user forts 1 and 2, enemy forts 13 and 14, tower-flag
 * forts 4, 7, 8 and 11, and default forts 0, 3, 5, 6, 9, 10, 12 and 15.
 */
public void init11(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Every column has a point at y factor 0.41509438, which gives y about 4.60 with meter_y 10.
	// The third column, at x factor 22.4, lands at 44.8 with meter_w 72.4.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(5.4f * layer.meter_w / 36.2f, 0.45f+0.8537736f * layer.meter_y),
		WYPoint.make(4.8f * layer.meter_w / 36.2f, 0.45f+0.62264156f * layer.meter_y),
		WYPoint.make(4.8f * layer.meter_w / 36.2f, 0.45f+0.41509438f * layer.meter_y),
		WYPoint.make(4.4f * layer.meter_w / 36.2f, 0.45f+0.20754725f * layer.meter_y),
		
		WYPoint.make(12.7f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(12.8f * layer.meter_w / 36.2f, 0.45f+0.6179245f * layer.meter_y),
		WYPoint.make(12.8f * layer.meter_w / 36.2f, 0.45f+0.41509438f * layer.meter_y),
		WYPoint.make(12.8f * layer.meter_w / 36.2f, 0.45f+0.20754725f * layer.meter_y),
		
		WYPoint.make(22.4f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(22.4f * layer.meter_w / 36.2f, 0.45f+0.6132076f * layer.meter_y),
		WYPoint.make(22.4f * layer.meter_w / 36.2f, 0.45f+0.41509438f * layer.meter_y),
		WYPoint.make(22.4f * layer.meter_w / 36.2f, 0.45f+0.20754725f * layer.meter_y),
		
		WYPoint.make(30.8f * layer.meter_w / 36.2f, 0.45f+0.8537736f * layer.meter_y),
		WYPoint.make(31.3f * layer.meter_w / 36.2f, 0.45f+0.62264156f * layer.meter_y),
		WYPoint.make(31.3f * layer.meter_w / 36.2f, 0.45f+0.41509438f * layer.meter_y),
		WYPoint.make(31.8f * layer.meter_w / 36.2f, 0.45f+0.20754725f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		// Here the tower branch is tested first, then the enemy branch, then the user branch. The
		// index sets do not overlap, so this order does not change which branch a fort takes.
		if(i == 4 || i == 7 || i == 8 || i ==11){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 13 || i == 14){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else if(i == 1 || i == 2){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);	
	}
	
	// Not every pair of neighbours within a column is linked: 5 and 6 have no road between them,
	// and neither do 9 and 10.
	fortbeanList.get(0).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(5));
	
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(7));
	
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(7));
	
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
	
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
	
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(11));
	
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(13));
	
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(13));
	
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(14));
	
	
	// Fort 11 reaches 7, 10, 14 and 15.
	fortbeanList.get(11).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(11).canGoList.add(fortbeanList.get(14));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(13));
	
	// Enemy forts 13 and 14 have roads to each other, and each has four roads in all.
	fortbeanList.get(13).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(14).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(15).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(14));
}
	
/**
 * Twelve forts: user fort 3 alone, enemy fort 8 alone, tower-flag forts 2, 4, 7 and 9, and default
 * forts 0, 1, 5, 6, 10 and 11.
 */
public void init12(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Forts 5 and 6, at x factors 18.6 and 18.7, form the centre column, between x 37.2 and 37.4
	// with meter_w 72.4.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(5.6f * layer.meter_w / 36.2f, 0.45f+0.8632076f * layer.meter_y),
		WYPoint.make(4.6f * layer.meter_w / 36.2f, 0.45f+0.254717f * layer.meter_y),
		
		WYPoint.make(14.5f * layer.meter_w / 36.2f, 0.45f+0.8679246f * layer.meter_y),
		WYPoint.make(13.4f * layer.meter_w / 36.2f, 0.45f+0.6179245f * layer.meter_y),
		WYPoint.make(14.2f * layer.meter_w / 36.2f, 0.45f+0.25000006f * layer.meter_y),
		
		WYPoint.make(18.6f * layer.meter_w / 36.2f, 0.45f+0.764151f * layer.meter_y),
		WYPoint.make(18.7f * layer.meter_w / 36.2f, 0.45f+0.42452836f * layer.meter_y),
		
		WYPoint.make(22.9f * layer.meter_w / 36.2f, 0.45f+0.8679246f * layer.meter_y),
		WYPoint.make(24.0f * layer.meter_w / 36.2f, 0.45f+0.6179245f * layer.meter_y),
		WYPoint.make(23.2f * layer.meter_w / 36.2f, 0.45f+0.254717f * layer.meter_y),
		
		WYPoint.make(31.8f * layer.meter_w / 36.2f, 0.45f+0.8632076f * layer.meter_y),
		WYPoint.make(32.9f * layer.meter_w / 36.2f, 0.45f+0.25000006f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		// User fort 3 reaches only 1 and 0, and enemy fort 8 reaches only 10 and 11.
		if(i == 3){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 4 || i == 2 || i == 7 || i ==9){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 8){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);				
	}
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
	
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
	
	// The middle of this map is two chains, 2-5-7-10 and 4-6-9-11. They meet only through forts 0
	// and 1 on the left and forts 8, 10 and 11 on the right.
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(11).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
}

/**
 * Sixteen forts: user forts 0 and 2, enemy forts 13 and 14, tower-flag forts 4, 5, 9 and 11, and
 * default forts 1, 3, 6, 7, 8, 10, 12 and 15.
 */
public void init13(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Point 0 at 1.8 and point 14 at 34.0 are the outermost forts, at x 3.6 and 68.0 with meter_w
	// 72.4.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(1.8f * layer.meter_w / 36.2f, 0.45f+0.4528302f * layer.meter_y),
		WYPoint.make(6.1f * layer.meter_w / 36.2f, 0.45f+0.5424528f * layer.meter_y),
		WYPoint.make(6.1f * layer.meter_w / 36.2f, 0.45f+0.19811326f * layer.meter_y),
		
		WYPoint.make(9.4f * layer.meter_w / 36.2f, 0.45f+0.759434f * layer.meter_y),
		WYPoint.make(13.2f * layer.meter_w / 36.2f, 0.45f+0.6037736f * layer.meter_y),
		WYPoint.make(10.7f * layer.meter_w / 36.2f, 0.45f+0.4528302f * layer.meter_y),
		WYPoint.make(12.7f * layer.meter_w / 36.2f, 0.45f+0.06603783f * layer.meter_y),
		
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.8820755f * layer.meter_y),
		WYPoint.make(17.8f * layer.meter_w / 36.2f, 0.45f+0.3301887f * layer.meter_y),
		
		WYPoint.make(23.1f * layer.meter_w / 36.2f, 0.45f+0.6037736f * layer.meter_y),
		WYPoint.make(26.4f * layer.meter_w / 36.2f, 0.45f+0.75f * layer.meter_y),
		WYPoint.make(25.4f * layer.meter_w / 36.2f, 0.45f+0.4669811f * layer.meter_y),
		WYPoint.make(23.7f * layer.meter_w / 36.2f, 0.45f+0.06603783f * layer.meter_y),
		
		WYPoint.make(29.6f * layer.meter_w / 36.2f, 0.45f+0.5566038f * layer.meter_y),
		WYPoint.make(34.0f * layer.meter_w / 36.2f, 0.45f+0.4433962f * layer.meter_y),
		WYPoint.make(29.8f * layer.meter_w / 36.2f, 0.45f+0.21226412f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 0 || i == 2){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 4 || i == 5 || i == 9 || i ==11){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 13 || i == 14){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);				
	}
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(9));
	
	// Fort 8 is the centre hub, with six roads: 4, 5, 9, 6, 11 and 12.
	fortbeanList.get(8).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(12));
	
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(11));
	
	// Enemy fort 13 reaches 10, 11 and 14, and enemy fort 14 reaches 13 and 15.
	fortbeanList.get(10).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(11).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(13).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(14).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(15).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(14));
}

/**
 * Seventeen forts: user forts 0 and 3, enemy forts 11 and 14, tower-flag forts 2, 7, 9, 10 and 12,
 * and default forts 1, 4, 5, 6, 8, 13, 15 and 16.
 */
public void init14(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Forts 7, 9 and 10 share x factor 18.0, a column at x 36.0 with meter_w 72.4.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(2.8f * layer.meter_w / 36.2f, 0.45f+0.8490566f * layer.meter_y),
		WYPoint.make(2.5f * layer.meter_w / 36.2f, 0.45f+0.4433962f * layer.meter_y),
		WYPoint.make(7.0f * layer.meter_w / 36.2f, 0.45f+0.6415094f * layer.meter_y),
		WYPoint.make(5.6f * layer.meter_w / 36.2f, 0.45f+0.16981131f * layer.meter_y),
		
		WYPoint.make(11.9f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(14.2f * layer.meter_w / 36.2f, 0.45f+0.6415094f * layer.meter_y),
		WYPoint.make(10.6f * layer.meter_w / 36.2f, 0.45f+0.4433962f * layer.meter_y),
		
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(22.2f * layer.meter_w / 36.2f, 0.45f+0.6415094f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.4433962f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.16981131f * layer.meter_y),
		
		WYPoint.make(24.3f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(29.4f * layer.meter_w / 36.2f, 0.45f+0.6415094f * layer.meter_y),
		WYPoint.make(25.7f * layer.meter_w / 36.2f, 0.45f+0.4433962f * layer.meter_y),
		
		WYPoint.make(33.4f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(33.6f * layer.meter_w / 36.2f, 0.45f+0.4433962f * layer.meter_y),
		WYPoint.make(30.8f * layer.meter_w / 36.2f, 0.45f+0.16981131f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 0 || i == 3){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 2 || i == 7 || i == 12 || i ==9 || i == 10){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 11 || i == 14){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);				
	}
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(9));
	
	// Forts 6 and 13 have six roads each: 6 reaches 2, 1, 3, 5, 9 and 10, and 13 reaches 8, 9, 10,
	// 12, 15 and 16.
	fortbeanList.get(6).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(10));
	
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(11));
	
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(13));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(16));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(6));
	
	// Enemy fort 11 has roads to 7 and 12, and enemy fort 14 has roads to 12 and 15.
	fortbeanList.get(11).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(12));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(13).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(15));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(16));
	
	fortbeanList.get(14).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(15));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(16).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(16).canGoList.add(fortbeanList.get(10));
}

/**
 * Nine forts: user fort 1, enemy fort 8, tower-flag forts 3, 4 and 5, and default forts 0, 2, 6
 * and 7.
 */
public void init15(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Fort 4, at (18.0, 0.254717), sits centred and low: x 36.0 and y about 3.00 with meter_w 72.4
	// and meter_y 10.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(6.4f * layer.meter_w / 36.2f, 0.45f+0.4198113f * layer.meter_y),
		WYPoint.make(5.8f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
		
		WYPoint.make(13.8f * layer.meter_w / 36.2f, 0.45f+0.8207547f * layer.meter_y),
		WYPoint.make(13.8f * layer.meter_w / 36.2f, 0.45f+0.6037736f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.254717f * layer.meter_y),
		WYPoint.make(22.2f * layer.meter_w / 36.2f, 0.45f+0.8207547f * layer.meter_y),
		
		WYPoint.make(22.1f * layer.meter_w / 36.2f, 0.45f+0.6037736f * layer.meter_y),
		WYPoint.make(29.5f * layer.meter_w / 36.2f, 0.45f+0.42452836f * layer.meter_y),
		WYPoint.make(30.0f * layer.meter_w / 36.2f, 0.45f+0.16509432f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 1){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 3 || i == 4 || i == 5){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 8){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);				
	}
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
	
	// Fort 4 is the only fort that both user fort 1 and enemy fort 8 reach directly, so 1-4-8 is
	// the one two-road route between them.
	fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
}

/**
 * Ten forts: user fort 4, enemy forts 3 and 9, tower-flag fort 5, and default forts 0, 1, 2, 6, 7
 * and 8.
 */
public void init16(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Forts 4 and 5 share x factor 18.0. User fort 4 is high, at y factor 0.8301887, and
	// tower-flag fort 5 is below it at 0.46226418.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(7.0f * layer.meter_w / 36.2f, 0.45f+0.754717f * layer.meter_y),
		WYPoint.make(5.7f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		
		WYPoint.make(12.1f * layer.meter_w / 36.2f, 0.45f+0.66981137f * layer.meter_y),
		WYPoint.make(11.6f * layer.meter_w / 36.2f, 0.45f+0.17924535f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.8301887f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		
		WYPoint.make(24.3f * layer.meter_w / 36.2f, 0.45f+0.66981137f * layer.meter_y),
		WYPoint.make(29.3f * layer.meter_w / 36.2f, 0.45f+0.75f * layer.meter_y),
		WYPoint.make(30.7f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		WYPoint.make(24.8f * layer.meter_w / 36.2f, 0.45f+0.17452836f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 4){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 5){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 3 || i == 9){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);				
	}
	
	fortbeanList.get(0).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	
	
	// Fort 5 reaches 1, 3, 8 and 9, so it has a direct road to both enemy forts.
	fortbeanList.get(5).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(9));
	
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
}

/**
 * Thirteen forts on a grid: user forts 0 and 1 on the left, enemy forts 11 and 12 on the right,
 * tower-flag forts 5, 6 and 7 in the centre column, and default forts everywhere else.
 */
public void init17(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// The three inner columns, at x factors 10.5, 18.0 and 25.6, scale to x 21.0, 36.0 and 51.2
	// with meter_w 72.4. With meter_y 10, the three rows give y about 8.37, 5.17 and 2.05.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(3.8f * layer.meter_w / 36.2f, 0.45f+0.7924528f * layer.meter_y),
		WYPoint.make(3.0f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
		
		WYPoint.make(10.5f * layer.meter_w / 36.2f, 0.45f+0.7924528f * layer.meter_y),
		WYPoint.make(10.5f * layer.meter_w / 36.2f, 0.45f+0.47169816f * layer.meter_y),
		WYPoint.make(10.5f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
		
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.7924528f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.47169816f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
		
		WYPoint.make(25.6f * layer.meter_w / 36.2f, 0.45f+0.7924528f * layer.meter_y),
		WYPoint.make(25.6f * layer.meter_w / 36.2f, 0.45f+0.47169816f * layer.meter_y),
		WYPoint.make(25.6f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
		
		WYPoint.make(32.2f * layer.meter_w / 36.2f, 0.45f+0.7924528f * layer.meter_y),
		WYPoint.make(33.0f * layer.meter_w / 36.2f, 0.45f+0.16037744f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 0|| i == 1){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 6 || i == 5|| i == 7){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 11 || i == 12){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);	
	}
	
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	
	// Fort 3 has five roads (1, 0, 4, 6 and 7), and forts 6 and 9 have five each as well.
	fortbeanList.get(3).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(7));
	
	// Enemy fort 11 reaches 8 and 9, and enemy fort 12 reaches 9 and 10.
	fortbeanList.get(11).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(10));
}

/**
 * Sixteen forts: user forts 0 and 2, enemy forts 13 and 15, tower-flag forts 5, 7, 8 and 10, and
 * default forts everywhere else.
 */
public void init18(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Fort 5 at x factor 12.5 and fort 10 at 24.4 share the y factor 0.48584908, landing at x 25.0
	// and 48.8 with meter_w 72.4.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(7.3f * layer.meter_w / 36.2f, 0.45f+0.8066038f * layer.meter_y),
		WYPoint.make(6.4f * layer.meter_w / 36.2f, 0.45f+0.48584908f * layer.meter_y),
		WYPoint.make(5.4f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
		
		WYPoint.make(16.0f * layer.meter_w / 36.2f, 0.45f+0.8066038f * layer.meter_y),
		WYPoint.make(15.8f * layer.meter_w / 36.2f, 0.45f+0.62264156f * layer.meter_y),
		WYPoint.make(12.5f * layer.meter_w / 36.2f, 0.45f+0.48584908f * layer.meter_y),
		
		WYPoint.make(15.4f * layer.meter_w / 36.2f, 0.45f+0.3301887f * layer.meter_y),
		WYPoint.make(15.2f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
		
		WYPoint.make(21.0f * layer.meter_w / 36.2f, 0.45f+0.8066038f * layer.meter_y),
		WYPoint.make(21.2f * layer.meter_w / 36.2f, 0.45f+0.62264156f * layer.meter_y),
		WYPoint.make(24.4f * layer.meter_w / 36.2f, 0.45f+0.48584908f * layer.meter_y),

		WYPoint.make(21.6f * layer.meter_w / 36.2f, 0.45f+0.3301887f * layer.meter_y),
		WYPoint.make(21.8f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
		
		WYPoint.make(29.5f * layer.meter_w / 36.2f, 0.45f+0.8066038f * layer.meter_y),
		WYPoint.make(30.5f * layer.meter_w / 36.2f, 0.45f+0.48584908f * layer.meter_y),
		WYPoint.make(31.5f * layer.meter_w / 36.2f, 0.45f+0.14150941f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 0|| i == 2){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 10 || i == 5|| i == 7 || i == 8){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 13 || i == 15){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);	
	}
	
	// User fort 0 reaches 1, 3 and 5, and user fort 2 reaches 1, 7 and 5.
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(12));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(13));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(15));

	fortbeanList.get(11).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(12));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(15));
	
	// Enemy fort 13 reaches 8, 10 and 14, and enemy fort 15 reaches 10, 12 and 14, so tower-flag
	// fort 10 borders both.
	fortbeanList.get(13).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(14).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(15).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(14));
}

/**
 * Sixteen forts: one user fort, 0, against four enemy forts, 7, 8, 10 and 14; tower-flag forts 4,
 * 6, 9 and 11; and default forts 1, 2, 3, 5, 12, 13 and 15.
 */
public void init19(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// User fort 0, at x factor 1.5, is the leftmost fort, at x 3.0 with meter_w 72.4.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(1.5f * layer.meter_w / 36.2f, 0.45f+0.5283019f * layer.meter_y),
		
		WYPoint.make(6.4f * layer.meter_w / 36.2f, 0.45f+0.8113208f * layer.meter_y),
		WYPoint.make(9.0f * layer.meter_w / 36.2f, 0.45f+0.5283019f * layer.meter_y),
		WYPoint.make(6.3f * layer.meter_w / 36.2f, 0.45f+0.23584902f * layer.meter_y),
		
		WYPoint.make(11.5f * layer.meter_w / 36.2f, 0.45f+0.6886792f * layer.meter_y),
		WYPoint.make(15.2f * layer.meter_w / 36.2f, 0.45f+0.5377358f * layer.meter_y),
		WYPoint.make(12.2f * layer.meter_w / 36.2f, 0.45f+0.39150947f * layer.meter_y),
		
		WYPoint.make(18.1f * layer.meter_w / 36.2f, 0.45f+0.8396226f * layer.meter_y),
		WYPoint.make(18.1f * layer.meter_w / 36.2f, 0.45f+0.23584902f * layer.meter_y),
		
		WYPoint.make(24.5f * layer.meter_w / 36.2f, 0.45f+0.6886792f * layer.meter_y),
		WYPoint.make(21.0f * layer.meter_w / 36.2f, 0.45f+0.5377358f * layer.meter_y),
		WYPoint.make(23.8f * layer.meter_w / 36.2f, 0.45f+0.39150947f * layer.meter_y),
		
		WYPoint.make(29.7f * layer.meter_w / 36.2f, 0.45f+0.8207547f * layer.meter_y),
		WYPoint.make(27.2f * layer.meter_w / 36.2f, 0.45f+0.5235849f * layer.meter_y),
		WYPoint.make(34.7f * layer.meter_w / 36.2f, 0.45f+0.5235849f * layer.meter_y),
		WYPoint.make(29.8f * layer.meter_w / 36.2f, 0.45f+0.23584902f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 0){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 4 || i == 6|| i == 9 || i == 11){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 7 || i == 8 || i == 10 || i ==14){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);	
	}
	
	// Fort 0 reaches 1, 3 and 2. Leaving that group means going through 1 to reach 4, or through 3
	// to reach 6.
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(3));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	
	// Enemy forts 7 and 8 each reach one tower-flag fort toward the user side (4 and 6) and one
	// further right (9 and 11).
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(9));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(11));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(9));

	fortbeanList.get(11).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(13).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(15));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(14).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(15).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(14));
}

/**
 * Thirteen forts: user fort 7 alone, enemy forts 0, 5 and 10, tower-flag forts 2, 6 and 11, and
 * default forts 1, 3, 4, 8, 9 and 12.
 */
public void init20(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// User fort 7, at (18.1, 0.1273585), sits bottom centre: x 36.2 and y about 1.72 with meter_w
	// 72.4 and meter_y 10.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(3.4f * layer.meter_w / 36.2f, 0.45f+0.7830189f * layer.meter_y),
		WYPoint.make(5.0f * layer.meter_w / 36.2f, 0.45f+0.13207555f * layer.meter_y),
		WYPoint.make(9.7f * layer.meter_w / 36.2f, 0.45f+0.21698111f * layer.meter_y),
		
		WYPoint.make(13.4f * layer.meter_w / 36.2f, 0.45f+0.7830189f * layer.meter_y),
		WYPoint.make(14.2f * layer.meter_w / 36.2f, 0.45f+0.31132078f * layer.meter_y),
		WYPoint.make(18.4f * layer.meter_w / 36.2f, 0.45f+0.8726415f * layer.meter_y),
		WYPoint.make(18.4f * layer.meter_w / 36.2f, 0.45f+0.41509438f * layer.meter_y),
		
		WYPoint.make(18.1f * layer.meter_w / 36.2f, 0.45f+0.1273585f * layer.meter_y),
		
		WYPoint.make(23.4f * layer.meter_w / 36.2f, 0.45f+0.7830189f * layer.meter_y),
		WYPoint.make(22.1f * layer.meter_w / 36.2f, 0.45f+0.31132078f * layer.meter_y),
		WYPoint.make(32.2f * layer.meter_w / 36.2f, 0.45f+0.7830189f * layer.meter_y),
		WYPoint.make(27.0f * layer.meter_w / 36.2f, 0.45f+0.22641516f * layer.meter_y),
		WYPoint.make(32.1f * layer.meter_w / 36.2f, 0.45f+0.1273585f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		// User fort 7 has five roads: 4, 1, 9, 6 and 12.
		if(i == 7){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 2 || i == 6 || i == 11){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 0 || i == 5 || i == 10){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);	
	}

	fortbeanList.get(0).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(2));

	fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(6));
	
	// Fort 6 has six roads (5, 3, 8, 0, 7 and 10) and reaches all three enemy forts as well as the
	// user fort.
	fortbeanList.get(6).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(12));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(9).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(10));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(11).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(12));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(11));
}

/**
 * Seventeen forts: user fort 9 alone, enemy forts 0, 6 and 14, tower-flag forts 4, 8 and 12, and
 * default forts everywhere else.
 */
public void init21(GameLayer layer){
	layer.theEnemyFortBeanIncrease = 5;
	// Points 0 and 14, 1 and 15, and 2 and 16 share their y factors in pairs; for example, 0 and
	// 14 both use 0.7264151.
	WYPoint[] fortbeanPoint = {
		WYPoint.make(2.4f * layer.meter_w / 36.2f, 0.45f+0.7264151f * layer.meter_y),
		WYPoint.make(4.8f * layer.meter_w / 36.2f, 0.45f+0.33962268f * layer.meter_y),
		WYPoint.make(1.8f * layer.meter_w / 36.2f, 0.45f+0.084905684f * layer.meter_y),
		
		WYPoint.make(8.3f * layer.meter_w / 36.2f, 0.45f+0.6556604f * layer.meter_y),
		WYPoint.make(9.8f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		WYPoint.make(8.2f * layer.meter_w / 36.2f, 0.45f+0.19811326f * layer.meter_y),
		
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.8584906f * layer.meter_y),
		WYPoint.make(14.5f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.34433967f * layer.meter_y),
		WYPoint.make(18.0f * layer.meter_w / 36.2f, 0.45f+0.09433961f * layer.meter_y),
		WYPoint.make(21.4f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		
		WYPoint.make(27.6f * layer.meter_w / 36.2f, 0.45f+0.6603774f * layer.meter_y),
		WYPoint.make(26.0f * layer.meter_w / 36.2f, 0.45f+0.46226418f * layer.meter_y),
		WYPoint.make(27.8f * layer.meter_w / 36.2f, 0.45f+0.20283026f * layer.meter_y),
		
		WYPoint.make(33.5f * layer.meter_w / 36.2f, 0.45f+0.7264151f * layer.meter_y),
		WYPoint.make(31.0f * layer.meter_w / 36.2f, 0.45f+0.33962268f * layer.meter_y),
		WYPoint.make(34.0f * layer.meter_w / 36.2f, 0.45f+0.084905684f * layer.meter_y),
	};
	this.fortbeanPoint = fortbeanPoint;
	for(int i=0; i<fortbeanPoint.length; ++i){
		FortBean bean = null;
		if(i == 9){
			bean = new FortBean(layer, FortBean.USER_ID, FortBean.USER_ID, 10, 0);
		}else if(i == 4 || i == 8 || i == 12){
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_TOWER_ID, 10, 0);
		}
		else if(i == 0 || i == 6 || i == 14){
			bean = new FortBean(layer, FortBean.ENEMY_ID, FortBean.ENEMY_ID, 10, 0);
			bean.setUpdateSpeed(layer.theEnemyFortBeanIncrease);
		}else{
			bean = new FortBean(layer, FortBean.DEFAULT_ID, FortBean.DEFAULT_ID, 10, 0);
			bean.setUpdateSpeed(10);
		}
		bean.setId(i);
		bean.createSprite(fortbeanPoint[i].x, fortbeanPoint[i].y, 2);
		bean.setSpriteNum(10);
		fortbeanList.add(bean);	
	}
	
	fortbeanList.get(0).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(0).canGoList.add(fortbeanList.get(6));
	
	fortbeanList.get(1).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(1).canGoList.add(fortbeanList.get(2));
	
	fortbeanList.get(2).canGoList.add(fortbeanList.get(1));
	fortbeanList.get(2).canGoList.add(fortbeanList.get(5));
	
	fortbeanList.get(3).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(3).canGoList.add(fortbeanList.get(4));
	
	fortbeanList.get(4).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(3));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(4).canGoList.add(fortbeanList.get(6));
	
	
	fortbeanList.get(5).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(2));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(5).canGoList.add(fortbeanList.get(9));
	
	// Enemy fort 6, at the top centre, has five roads (0, 4, 8, 12 and 14) and reaches both other
	// enemy forts directly.
	fortbeanList.get(6).canGoList.add(fortbeanList.get(0));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(6).canGoList.add(fortbeanList.get(14));
	
	
	fortbeanList.get(7).canGoList.add(fortbeanList.get(4));
	fortbeanList.get(7).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(8).canGoList.add(fortbeanList.get(7));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(8).canGoList.add(fortbeanList.get(13));
	
	// User fort 9, at the bottom centre, reaches only 5 and 13.
	fortbeanList.get(9).canGoList.add(fortbeanList.get(5));
	fortbeanList.get(9).canGoList.add(fortbeanList.get(13));
	
	fortbeanList.get(10).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(10).canGoList.add(fortbeanList.get(8));
	
	fortbeanList.get(11).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(11).canGoList.add(fortbeanList.get(14));
	
	fortbeanList.get(12).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(10));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(12).canGoList.add(fortbeanList.get(13));
	
	fortbeanList.get(13).canGoList.add(fortbeanList.get(12));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(8));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(9));
	fortbeanList.get(13).canGoList.add(fortbeanList.get(16));
	
	fortbeanList.get(14).canGoList.add(fortbeanList.get(6));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(11));
	fortbeanList.get(14).canGoList.add(fortbeanList.get(15));
	
	fortbeanList.get(15).canGoList.add(fortbeanList.get(14));
	fortbeanList.get(15).canGoList.add(fortbeanList.get(16));
	
	fortbeanList.get(16).canGoList.add(fortbeanList.get(13));
	fortbeanList.get(16).canGoList.add(fortbeanList.get(15));
}

	//寻找最近的巢穴=================================================================================
	public FortBean check(FortBean bean){
		// Chooses where bean should send. Neighbours whose beanflag is neither ENEMY_ID nor
		// ENEMY_TOWER_ID are gathered here. If there are any, the nearest one is returned;
		// otherwise a neighbour is chosen to pass through. This local list hides the unit field of
		// the same name.
		ArrayList<FortBean> list = new ArrayList<FortBean>();	
		
		for(int i=0; i<bean.canGoList.size(); ++i){
			FortBean sprite = bean.canGoList.get(i);
			if(sprite.beanflag != FortBean.ENEMY_ID && sprite.beanflag != FortBean.ENEMY_TOWER_ID){
				list.add(sprite);
			}
		}
		// Reached when every neighbour is enemy-held or when bean has no roads at all. In the
		// second case the loop below does nothing and fb stays null.
		if(list.size() <= 0){
			// Start value for the best distance. A neighbour whose nearest non-enemy fort is 1000
			// or more away can never win.
			double lenth = 1000;
			FortBean fb = null;
			for(int i =0; i<bean.canGoList.size(); ++i){
				FortBean bean1 = bean.canGoList.get(i);
				boolean ishaveCanGo = false;
				// lle and ff save the best distance and choice from before this neighbour is
				// scored, so its score can be undone below.
				double lle = lenth;
				FortBean ff = fb;
				// Scores neighbour bean1 by its distance to the nearest non-enemy fort anywhere on
				// the map. lenth carries over between neighbours, so fb ends as the neighbour
				// lying closest to some such fort. If neighbour A is 3 from its nearest one and B
				// is 2, B wins whatever their order.
				for(int j=0; j<fortbeanList.size(); ++j){
					FortBean bean2 = fortbeanList.get(j);
					// A matching id marks bean1 itself, which is skipped; enemy-held forts are
					// skipped too.
					if((bean1.getId() != bean2.getId()) && (bean2.beanflag != FortBean.ENEMY_ID && bean2.beanflag != FortBean.ENEMY_TOWER_ID)){
						// Straight-line distance in the units of getX and getY; for a gap of 3 in
						// x and 4 in y, it gives 5.
						double len = Math.sqrt((bean2.getY()-bean1.getY())*(bean2.getY()-bean1.getY())+(bean2.getX()-bean1.getX())*(bean2.getX() - bean1.getX()));
						if(len < lenth){
							lenth = len;
							fb = bean1;						
						}
					}
				}
				// A neighbour counts only if it has at least one onward road to a fort that is not
				// enemy-held.
				for(int j=0; j<bean1.canGoList.size(); ++j){
					FortBean bean2 = bean1.canGoList.get(j);
					if(bean2.beanflag != FortBean.ENEMY_ID && bean2.beanflag != FortBean.ENEMY_TOWER_ID){
						ishaveCanGo = true;
					}
				}
				// For a dead-end neighbour, any improvement it made above is rolled back and the
				// earlier best is kept.
				if(!ishaveCanGo){
					fb = ff;
					lenth = lle;
				}
			}
			// No neighbour qualified, so the fort's own getTheEndFortBean result is returned
			// instead.
			if(fb == null){
				fb = bean.getTheEndFortBean();
			}
			return fb;
		}
		else{
			// At least one neighbour is not enemy-held, so the nearest of those is returned.
			return getFortbean(bean,list);
		}
	}
	
	public FortBean getFortbean(FortBean bean, ArrayList<FortBean> list){
		// Linear scan for the entry nearest to bean. The test is strict, so of two equally near
		// forts the earlier one in list wins. null is returned for an empty list, or when every
		// entry is 1000 or more away. Example: bean at (0, 0) with entries at (3, 4) and (6, 8)
		// gives distances 5 and 10 and returns the first.
		double lenth = 1000;
		FortBean fb = null;

		for(int i =0; i<list.size(); ++i){
			FortBean fort = list.get(i);
			double len = Math.sqrt((fort.getY()-bean.getY())*(fort.getY()-bean.getY())+(fort.getX()-bean.getX())*(fort.getX() - bean.getX()));
			if(len < lenth){
				lenth = len;
				fb = fort;
			}
		}
		return fb;
	}
	
	/**
	 * 活体生产
	 */
	public void updateCreate(){
		// Walks every fort; only forts in the PLAY_GO state do anything.
		for(int i=0; i<fortbeanList.size(); ++i){
			FortBean bean = fortbeanList.get(i);
			if(bean.getGoplay() == FortBean.PLAY_GO){
				// Stops a sending fort once its remaining play count or its unit count has run
				// out. PLAY_NO_GO is also the state that makes an enemy fort eligible again in
				// updateData.
				if(bean.getSpritePlayNum() <= 0 || bean.getSpriteNum() <= 0){
					bean.setGoplay(FortBean.PLAY_NO_GO);
				}else{
					// One unit leaves per call. The play count drops by one, and getSprite builds
					// a SpriteBean with a fresh id that joins list for updateSprite. A play count
					// of 3, with units left, therefore spawns on three calls and switches off on
					// the fourth.
					bean.setSpritePlayNum(bean.getSpritePlayNum()-1);
					list.add(bean.getSprite(SpriteManager.getId()));
				}
			}
		}
	}
	/**
	 * 检测胜利和失败
	 * @return
	 */
	public int updateFortBean(){
		// -1 means neither condition below holds and the game goes on.
		int result = -1;
		boolean win = false;
		boolean wandan = false;
		for(int i=0; i<fortbeanList.size(); ++i){
			FortBean bean = fortbeanList.get(i);
			// Any user fort, plain or tower, sets win, and any enemy fort sets wandan. Forts with
			// any other flag change neither.
			if(bean.beanflag == FortBean.USER_ID || bean.beanflag == FortBean.USER_TOWER_ID){
				win = true;
			}else if(bean.beanflag == FortBean.ENEMY_ID || bean.beanflag == FortBean.ENEMY_TOWER_ID){
				wandan = true;
			}
		}
		// The result is 2 when the enemy holds no fort and the user holds at least one, and 3 when
		// the enemy holds a fort and the user none. With both sides present, or both absent, it
		// stays -1.
		if(wandan == false && win == true){
			result = 2;
		}else if(wandan == true && win == false){
			result = 3;
		}
		return result;
	}
	
	//更新精灵动画================================================================================
	public void updateSprite(float dt){
		// Units with life 0 or below are collected and removed after the loop. Removing from list
		// while walking it by index would skip the unit after each removed one. destroy runs on
		// each dead unit before it leaves the list. Only units with life above 0 are animated and
		// moved.
		ArrayList<SpriteBean> sl = new ArrayList<SpriteBean>();
		for(int i=0; i<list.size(); ++i){
			SpriteBean bean = list.get(i);
			if(bean.getLifeValue() <= 0){
				sl.add(bean);
				bean.destroy(layer);
			}
			else{
				bean.getSprite().tick(dt);//更新精灵动画
				// Unit coordinates are kept in the layer's meter units and multiplied by
				// OMeter2Pix for the sprite, with the same factor on both axes.
				bean.getSprite().setPosition(bean.getX()*layer.OMeter2Pix,bean.getY()*layer.OMeter2Pix);
			}
		}
		list.removeAll(sl);
		
		// Fort effects advance on every call, for every fort, separately from the unit pass above.
		for(int i=0; i<fortbeanList.size(); ++i){
			FortBean bean = fortbeanList.get(i);
			bean.updateTexiao(dt);
		}
	}
	
	//更新精灵数据==================================================================================
	public void updateData(float dt){//更新精灵数据
		// step is raised before the test. With attackfrequency 10, the acting calls are those
		// where step reaches 0, 10, 20 and so on: the first call and every tenth call after it.
		++step;
		if(step%attackfrequency  == 0){//根据攻击频率绘制小人
			for(int i=0; i<fortbeanList.size(); ++i){
				FortBean bean = fortbeanList.get(i);
				// Only enemy forts are steered here; user forts are left alone.
				if(bean.beanflag == FortBean.ENEMY_ID || bean.beanflag == FortBean.ENEMY_TOWER_ID){
					// An idle enemy fort needs more than 5 units to start sending. A fresh fort
					// with 10 qualifies on the first acting call, while one holding exactly 5
					// waits.
					if(bean.getGoplay() == FortBean.PLAY_NO_GO && bean.getSpriteNum() > 5){
						ArrayList<FortBean> lst = bean.canGoList;
						// canGo can return null through check, in which case the fort stays idle
						// until a later acting call.
						FortBean fbean = canGo(bean,lst);
						if(fbean != null){
							// The result of getLinear for the two positions is stored on the fort
							// before PLAY_GO is set, so the fort already carries it when
							// updateCreate next finds it sending.
							WYPoint wyp = GameLayer.getLinear(WYPoint.make(bean.getX(),bean.getY()), WYPoint.make(fbean.getX(), fbean.getY()));
							bean.setLinear_x(wyp.x);
							bean.setLinear_y(wyp.y);
							bean.setGoplay(FortBean.PLAY_GO);
						}
					}
				}
			}
		}
		
	}
	public FortBean canGo(FortBean beans,ArrayList<FortBean> lst){
			// Default targets come first: the first neighbour flagged DEFAULT_ID, in list order,
			// is returned even if a user fort comes earlier. For neighbours [user, default], the
			// default one is chosen.
			for(int i=0; i<lst.size(); ++i){
				FortBean bean = lst.get(i);
				if(bean.beanflag == FortBean.DEFAULT_ID){
					return bean;
				}
			}
			// Only when no neighbour is flagged DEFAULT_ID is the first USER_ID neighbour picked.
			for(int i=0; i<lst.size(); ++i){
				FortBean bean = lst.get(i);
				if(bean.beanflag == FortBean.USER_ID){
					return bean;
				}
			}
			// Every other case falls to check, which measures distances from beans. That includes
			// neighbours whose flag is a tower value.
			return check(beans);
	}
	// Only the first reachable fort is examined
	public boolean isHave(FortBean fortbean){
		// Returns true as soon as a first neighbour is not enemy-held. When the first neighbour is
		// enemy-held, the same question is asked again from that fort, so the walk moves from fort
		// to fort through first entries.
		boolean result = false;
		// An empty canGoList ends the walk with false, the only way it returns false.
		if(fortbean.canGoList.size() > 0){
			FortBean bean = fortbean.canGoList.get(0);
			if(bean.beanflag != FortBean.ENEMY_ID && bean.beanflag != FortBean.ENEMY_TOWER_ID){
				result = true;
			}
			else{
				result = isHave(bean);
			}
		}
		return result;
	}
	public void updateSpriteNum(){
		// Calls update on every fort in list order, whatever its owner.
		for(int i=0; i<fortbeanList.size(); ++i){
			FortBean fortbean = fortbeanList.get(i);
			fortbean.update();
		}
	}
}

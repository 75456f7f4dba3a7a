package com.cysarix.hua.wormwar.interf;

/**
 * Base of everything a fixture carries as user data. beanflag tells the kind: 0 a unit
 * (SpriteBean), Feng.FENG wind, any other value a fort kind; feng is 1 on a wind that drains.
 */
public abstract class BeanAbsrate {
	public int beanflag;
	public int feng;
}

/*
 * Holds one level's results: counters that game code raises during play, a start time, a win flag
 * and a score derived from them. startGame must run first, because getScore and getTimes measure
 * from starttime. getTimes also records the end time that getTime later reads.
 */
package com.cysarix.hua.wormwar.mode;

import java.io.Serializable;

public class LevelStoreBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private int previson = -1;//上一个
	private long starttime = 0;
	private long overtime = 0;
	private int isWin = 0;//上次是否胜利
	public int level = 1;
	private int score = 0;
	public int totalKills = 0;//总共击杀
	public int ourTotalSprites = 0;
	public int totalLairs =0;//几个据点
	public int zhanling_Lairs = 0;//占领几个为主
	public int lossLairs = 0;//丢失几个根据地
	
	private String time = "0:0";
	private int id;
	
	
	public LevelStoreBean(int level){
		this.level = level;
		// id is zero-based, so level 1 gets id 0.
		this.id = level-1;
	}

	public int getPrevison() {
		return previson;
	}

	public void setPrevison(int previson) {
		this.previson = previson;
	}

	public int getScore() {
		// Example: 200 grown units, 2 lost forts and 300 s give 10000 - 1000 - 26 - 2400 = 6574.
		// Negative results become 0.
		int t = (int)((System.currentTimeMillis()-starttime)/1000);
		int b = 10000-ourTotalSprites*5-lossLairs*13-t*8;
		if(b<0)
			this.score = 0;
		else
			this.score = b;
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
	/**
	 * Uses the score stored by the last getScore or setScore call, so one of those must run first.
	 * A win with 6574 gives 2 stars; a loss always gives 0.
	 */
	public int getXing(){
		int s = 0 ;
		if(this.isWin==1){
			if(score>8000){
				s = 3;
			}else if(score>4000){
				s = 2;
			}else{
				s = 1;
			}
		}
		return s;
	}
	
	public void startGame(){
		starttime = System.currentTimeMillis();
	}
	
	/**
	 * Example: 125 s gives "02:05". Minutes above 99 print in full.
	 */
	public String getTimes(){
		long t = (System.currentTimeMillis()-starttime)/1000;
		long a = t/60;
		long b = t%60;
		overtime = System.currentTimeMillis();
		String a1 = String.valueOf(a);
		String a2 = String.valueOf(b);
		if(a1.length()<2){
			a1 = "0"+a1;
		}
		if(a2.length()<2){
			a2 = "0"+a2;
		}
		return a1+":"+a2;
	}
	public long getStarttime() {
		return starttime;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}

	public String getTime() {
		long t = (overtime-starttime)/1000;
		long a = t/60;
		long b = t%60;
		String a1 = String.valueOf(a);
		String a2 = String.valueOf(b);
		if(a1.length()<2){
			a1 = "0"+a1;
		}
		if(a2.length()<2){
			a2 = "0"+a2;
		}
		return a1+":"+a2;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getIsWin() {
		return isWin;
	}

	public void setIsWin(int isWin) {
		this.isWin = isWin;
	}

}

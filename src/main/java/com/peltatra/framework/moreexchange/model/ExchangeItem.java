package com.peltatra.framework.moreexchange.model;

/**
 * One cross-promotion entry of the exchange data.
 */
public class ExchangeItem {

	public String	imageUrl;

	public String	url;

}

package ru.weltania.cinema.server.remote.alientsystems.iiko;

/**
 * Balance, points and discount of one card, as returned by getCardContents.
 */
public interface CardContents {
	/**
	 * getBalance.
	 * 
	 * @return balance
	 */
	public float getBalance();

	/**
	 * getPoints.
	 * 
	 * @return points
	 */
	public float getPoints();

	/**
	 * getDiscount
	 * 
	 * @return discount
	 */
	public Discount getDiscount();
}

package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.sql.Timestamp;

/**
 * Short card summary returned by cardAuthorization; its Card is what later calls take as input.
 */
public interface CardInfo {
	/**
	 * getCardNumber.
	 * 
	 * @return card number
	 */
	public String getCardNumber();

	/**
	 * getIssueDate.
	 * 
	 * @return issue date
	 */
	public Timestamp getIssueDate();

	/**
	 * getCard.
	 * 
	 * @return card
	 */
	public Card getCard();

	public CardHolder getCardHolder();

	public CardContents getCardContents();

	public float getCredit();

	public boolean hasDeposit();

	public boolean hasCredit();

	public boolean hasPoints();
}

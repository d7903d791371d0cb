/*
 * Mutable, serializable bean describing one card: its number, issue date, the card, holder and
 * contents objects, a credit amount and three flags. Each value is written by a public setter and
 * read back through the CardInfo interface, with no validation and no defaults beyond Java's null,
 * 0 and false.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;
import java.sql.Timestamp;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardContents;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardHolder;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardInfo;

public class CardInfoImpl implements CardInfo, Serializable {
    private String cardNumber;
    /**
     * Timestamp is mutable and is stored and returned by reference, so a caller that changes it
     * after setting or getting it changes this object too.
     */
    private Timestamp issueDate;
    /**
     * Card, CardHolder and CardContents are serialized with this object, so their runtime classes
     * must be Serializable or writing fails.
     */
    private Card card;
    private CardHolder cardHolder;
    private CardContents cardContents;
    /**
     * The flags below are stored independently of credit: setting credit to 500 leaves hasCredit
     * false until setHasCredit(true) is called.
     */
    private float credit;
    private boolean hasDeposit;
    private boolean hasCredit;
    private boolean hasPoints;

    @Override
    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public Timestamp getIssueDate() {
        return this.issueDate;
    }

    public void setIssueDate(Timestamp issueDate) {
        this.issueDate = issueDate;
    }

    @Override
    public Card getCard() {
        return this.card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    @Override
    public CardHolder getCardHolder() {
        return this.cardHolder;
    }

    public void setCardHolder(CardHolder cardHolder) {
        this.cardHolder = cardHolder;
    }

    @Override
    public CardContents getCardContents() {
        return this.cardContents;
    }

    public void setCardContents(CardContents cardContents) {
        this.cardContents = cardContents;
    }

    @Override
    public float getCredit() {
        return this.credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    @Override
    public boolean hasDeposit() {
        return this.hasDeposit;
    }

    public void setHasDeposit(boolean hasDeposit) {
        this.hasDeposit = hasDeposit;
    }

    @Override
    public boolean hasCredit() {
        return this.hasCredit;
    }

    public void setHasCredit(boolean hasCredit) {
        this.hasCredit = hasCredit;
    }

    @Override
    public boolean hasPoints() {
        return this.hasPoints;
    }

    public void setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }
}

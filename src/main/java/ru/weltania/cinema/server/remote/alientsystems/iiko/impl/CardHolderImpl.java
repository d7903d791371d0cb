/*
 * Mutable, serializable record of a card holder's identity: id, names, birth date, photo and
 * identity document. Each field is set through a setter and read back unchanged through the
 * CardHolder getters. Fields stay at their defaults, null or 0 for the id, until they are set.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;
import java.sql.Timestamp;

import ru.weltania.cinema.server.remote.alientsystems.iiko.CardHolder;
import ru.weltania.cinema.server.remote.alientsystems.iiko.DocumentInfo;

public class CardHolderImpl implements CardHolder, Serializable {
    private int id;
    private String firstName;
    private String lastName;
    private String middleName;
    private Timestamp birthDate;
    /**
     * The photo array is stored and returned by reference, so a caller's changes to it show
     * through this object.
     */
    private byte[] photo;
    /**
     * Serializing this object also serializes the document, so the document's runtime class must
     * be Serializable, as DocumentInfoImpl is.
     */
    private DocumentInfo document;

    @Override
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String getMiddleName() {
        return this.middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public Timestamp getBirthDate() {
        return this.birthDate;
    }

    public void setBirthDate(Timestamp birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public byte[] getPhoto() {
        return this.photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    @Override
    public DocumentInfo getDocument() {
        return this.document;
    }

    public void setDocument(DocumentInfo document) {
        this.document = document;
    }
}

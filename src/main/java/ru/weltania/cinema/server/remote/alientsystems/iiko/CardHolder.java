/*
 * Card owner's personal data: name parts, birth timestamp, photo bytes, identity document and
 * Identified's id.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.sql.Timestamp;

public interface CardHolder extends Identified {
	public String getFirstName();

	public String getLastName();

	public String getMiddleName();

	public Timestamp getBirthDate();

	public byte[] getPhoto();

	public DocumentInfo getDocument();
}

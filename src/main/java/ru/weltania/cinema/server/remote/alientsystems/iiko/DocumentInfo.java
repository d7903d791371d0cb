/*
 * Identity document fields of a card holder: type, series, number, issue timestamp and issuer.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.sql.Timestamp;

public interface DocumentInfo {
	public String getDocType();

	public String getDocSeries();

	public String getDocNumber();

	public Timestamp getDocIssueDate();

	public String getDocIssuedBy();
}

/*
 * Mutable, serializable description of an identity document: type, series, number, issue date and
 * issuing body. Each field is written by a setter and returned unchanged by the matching
 * DocumentInfo getter. A CardHolderImpl holds one through its document field.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;
import java.sql.Timestamp;

import ru.weltania.cinema.server.remote.alientsystems.iiko.DocumentInfo;

public class DocumentInfoImpl implements DocumentInfo, Serializable {
    private String docType;
    private String docSeries;
    private String docNumber;
    /**
     * The issue date is a java.sql.Timestamp, so it keeps a time of day and nanoseconds as well as
     * the date; it is null until set.
     */
    private Timestamp docIssueDate;
    private String docIssuedBy;

    @Override
    public String getDocType() {
        return this.docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    @Override
    public String getDocSeries() {
        return this.docSeries;
    }

    public void setDocSeries(String docSeries) {
        this.docSeries = docSeries;
    }

    @Override
    public String getDocNumber() {
        return this.docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    @Override
    public Timestamp getDocIssueDate() {
        return this.docIssueDate;
    }

    public void setDocIssueDate(Timestamp docIssueDate) {
        this.docIssueDate = docIssueDate;
    }

    @Override
    public String getDocIssuedBy() {
        return this.docIssuedBy;
    }

    public void setDocIssuedBy(String docIssuedBy) {
        this.docIssuedBy = docIssuedBy;
    }
}

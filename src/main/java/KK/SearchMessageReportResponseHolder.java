/*
 * Mutable Ice holder for one SearchMessageReportResponse, used where a call returns the value
 * through a parameter.
 */
package KK;

public final class SearchMessageReportResponseHolder extends Ice.Holder<SearchMessageReportResponse>
{
    public SearchMessageReportResponseHolder()
    {
    }

    public SearchMessageReportResponseHolder(SearchMessageReportResponse value)
    {
        super(value);
    }
}

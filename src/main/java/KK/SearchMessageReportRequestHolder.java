/*
 * Mutable Ice holder for one SearchMessageReportRequest, used where a call returns the value
 * through a parameter.
 */
package KK;

public final class SearchMessageReportRequestHolder extends Ice.Holder<SearchMessageReportRequest>
{
    public SearchMessageReportRequestHolder()
    {
    }

    public SearchMessageReportRequestHolder(SearchMessageReportRequest value)
    {
        super(value);
    }
}

/*
 * Builds a contact record as one text object by appending to a buffer instead of collecting a
 * parameter map. Scalar params open the object, string arrays become bracketed lists, raw text is
 * appended as given, and toString closes the object.
 */
package com.lorretec.easymi.was.plugin.contact;

import com.lorretec.easymi.was.plugin.PluginResult;

public class ContactPluginResult extends PluginResult
{

    private StringBuffer sb = new StringBuffer();
    /**
     * True until the first scalar param writes the opening brace.
     */
    private boolean isEmpty = true;

    @Override
    public void addParam(String name, String value)
    {
        // A null value is written as an empty quoted string, for example tel:"".
        if (value == null)
        {
            value = "";
        }

        if (isEmpty)
        {
            isEmpty = false;
            sb.append('{');
            sb.append(name + ":\"" + value + "\"");
        }
        else if (!isEmpty && name.equals("name"))
        {
            sb.append(name + ":" + "\"" + value + "\"");
        }
        else if (!isEmpty && !name.equals("name"))
        {
            sb.append(',');
            sb.append(name + ":" + "\"" + value + "\"");
        }

    }

    /**
     * Always writes a leading comma, so it has to come after at least one scalar param. For
     * example, {"a","b"} under "tel" gives ,tel:["a","b"], and no values give ,tel:[].
     */
    public void addParam(String name, String[] values)
    {

        sb.append("," + name + ":[");
        if (values.length == 0)
        {
            sb.append(']');
        }

        for (int i = 0; i < values.length; i++)
        {
            String v = values[i];
            if (v == null)
            {
                v = "";
            }

            if (i == values.length - 1)
            {
                sb.append("\"" + v + "\"]");
            }
            else
            {
                sb.append("\"" + v + "\",");
            }
        }

    }

    /**
     * Appends the text as given, with no comma, key or quotes.
     */
    public void addParam(String value)
    {
        sb.append(value);
    }

    @Override
    public String toString()
    {
        // The closing brace is always added, so a result with no params gives "}".
        return sb.toString() + "}";
    }
}

package app.audio.rule;

import app.audio.AudioDataSource;

import com.fenvovel.core.media.TnAudioData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Interpreter of one audio rule asset (app/audio/&lt;locale&gt;/rules/&lt;name&gt;.rbn).
 * <p>
 * The asset is read line by line; '#' starts a comment line. Each rule line is
 * <code>condition -&gt; token token ...</code> and every line whose condition holds adds its
 * tokens, in file order, to the announcement:
 * <ul>
 * <li>condition: <code>*</code> (always), <code>v1=0</code>, <code>v1&gt;0</code>,
 * <code>v0&lt;500</code> (value i compared with a number), <code>p2</code> (part i given);
 * several conditions are joined with '&amp;'.</li>
 * <li>token: <code>c502</code> the clip with that id, <code>@0</code> the clip whose id is value
 * 0, <code>n0</code> value 0 spoken as a number in tenths (2990 = "two hundred ninety nine",
 * 15 = "one point five"), <code>o1</code> value 1 spoken as an ordinal, <code>p1</code> part 1
 * as given.</li>
 * </ul>
 * Numbers use the clips 1000+n for 0 to 99, 1100+h for "h hundred", 1110 for "thousand", 1111
 * for "point" and 1120+n for the ordinals 1 to 19.
 */
public class RuleSource
{
    public final AudioDataSource dataSource;
    public final ArrayList<String[]> conditions = new ArrayList<String[]>();
    public final ArrayList<String[]> tokens = new ArrayList<String[]>();

    public RuleSource(AudioDataSource dataSource, InputStream rule) throws IOException
    {
        this.dataSource = dataSource;
        BufferedReader reader = new BufferedReader(new InputStreamReader(rule, "UTF-8"));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                int arrow = line.indexOf("->");
                if (line.length() == 0 || line.startsWith("#") || arrow < 0)
                {
                    continue;
                }
                conditions.add(line.substring(0, arrow).trim().split("\\s*&\\s*"));
                String body = line.substring(arrow + 2).trim();
                tokens.add(body.length() == 0 ? new String[0] : body.split("\\s+"));
            }
        }
        finally
        {
            reader.close();
        }
    }

    /**
     * Builds the announcement for the given values and parts: a root node without data whose
     * children are the clips and parts in the order the rule names them. Parts that are null are
     * left out.
     */
    public TnAudioData fill(int[] values, TnAudioData[] parts)
    {
        TnAudioData root = new TnAudioData();
        for (int i = 0; i < conditions.size(); i++)
        {
            if (!matches(conditions.get(i), values, parts))
            {
                continue;
            }
            for (String token : tokens.get(i))
            {
                char kind = token.charAt(0);
                int arg = Integer.parseInt(token.substring(1));
                switch (kind)
                {
                    case 'c':
                        addClip(root, arg);
                        break;
                    case '@':
                        addClip(root, value(values, arg));
                        break;
                    case 'n':
                        addNumber(root, value(values, arg));
                        break;
                    case 'o':
                        addClip(root, 1120 + value(values, arg));
                        break;
                    case 'p':
                        if (parts != null && arg < parts.length && parts[arg] != null)
                        {
                            root.addChild(parts[arg]);
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("unknown rule token " + token);
                }
            }
        }
        return root;
    }

    public final boolean matches(String[] condition, int[] values, TnAudioData[] parts)
    {
        for (String c : condition)
        {
            if (c.equals("*"))
            {
                continue;
            }
            int index = Character.digit(c.charAt(1), 10);
            if (c.charAt(0) == 'p')
            {
                if (parts == null || index >= parts.length || parts[index] == null)
                {
                    return false;
                }
                continue;
            }
            int value = value(values, index);
            int limit = Integer.parseInt(c.substring(3));
            char op = c.charAt(2);
            if ((op == '=' && value != limit) || (op == '>' && value <= limit) || (op == '<' && value >= limit))
            {
                return false;
            }
        }
        return true;
    }

    public static int value(int[] values, int index)
    {
        return (values == null || index >= values.length) ? 0 : values[index];
    }

    public final void addClip(TnAudioData root, int clipId)
    {
        TnAudioData clip = dataSource.getAudioData(clipId);
        if (clip != null && clip.data != null)
        {
            root.addChild(clip);
        }
    }

    /**
     * Speaks a value given in tenths, e.g. 2990 as "two hundred ninety nine" and 15 as "one point
     * five".
     */
    public final void addNumber(TnAudioData root, int tenths)
    {
        int whole = tenths / 10;
        if (whole >= 1000)
        {
            addWhole(root, whole / 1000);
            addClip(root, 1110);
            whole %= 1000;
            if (whole == 0)
            {
                if (tenths % 10 != 0)
                {
                    addClip(root, 1111);
                    addClip(root, 1000 + tenths % 10);
                }
                return;
            }
        }
        addWhole(root, whole);
        if (tenths % 10 != 0)
        {
            addClip(root, 1111);
            addClip(root, 1000 + tenths % 10);
        }
    }

    public final void addWhole(TnAudioData root, int whole)
    {
        if (whole >= 100)
        {
            addClip(root, 1100 + whole / 100);
            whole %= 100;
            if (whole == 0)
            {
                return;
            }
        }
        addClip(root, 1000 + whole);
    }
}

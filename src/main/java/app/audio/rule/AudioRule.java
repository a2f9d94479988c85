/*
 * Base for rules that supply an audio-data tree through getRoot and flatten it with render into an
 * array of only the nodes that carry data. countNodes sizes the array and fill writes into it with
 * the same pre-order walk, so every slot is filled.
 */
package app.audio.rule;

import app.audio.AudioDataSource;
import app.audio.rules.AudioRuleInput;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * Audio rule entity.
 */
public abstract class AudioRule<T extends AudioRuleInput>
{
    public T config;
    public RuleSource source;
    
    public AudioRule(AudioDataSource dataSource, InputStream audioContent, T conf)
    {
        // A failure while building RuleSource is logged rather than thrown, leaving source null
        // while config is already set.
        try
        {
            config = conf;
            source = new RuleSource(dataSource, audioContent);
        }
        catch(Throwable e)
        {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "AbstractRule()", e);
        }
    }
    
    
    public abstract TnAudioData getRoot();
    
    
    /**
     * Returns value plus the number of nodes in this subtree with non-null data; for a root
     * without data and two children with data, countNodes(root, 0) is 2.
     */
    public static int countNodes(TnAudioData audioData, int value)
    {
        int count = value;
        
        
        if (audioData.data != null) 
        {
            count += 1;
        }

        for (int i = 0; i < audioData.getChildCount(); i++) 
        {
            TnAudioData child = audioData.getChild(i);
            count = countNodes(child, count);
        }
        
        return count;
    }
    
    
    /**
     * Mutable index shared by every recursive fill call, since a plain int argument could not
     * carry the next free slot back up.
     */
    public static class Counter
    {
        public int value;
        public Counter(int v)
        {
            value = v;
        }
    }
    
    
    public TnAudioData[] render()
    {
        TnAudioData tree = getRoot();
        TnAudioData[] leafs = new TnAudioData[countNodes(tree, 0)];
        return fill(tree, leafs, new Counter(0));
    }
    
    
    public final TnAudioData[] fill(TnAudioData root, TnAudioData[] leafs, Counter counter)
    {
        
        if (root.data != null) 
        {
            // Written in pre-order, the node before its children, matching the count from
            // countNodes.
            leafs[counter.value] = root;
            counter.value += 1;
        }

        for (int i = 0; i < root.getChildCount(); i++) 
        {
            TnAudioData child = root.getChild(i);
            fill(child, leafs, counter);
        }
        
        return leafs;
    }

    
}

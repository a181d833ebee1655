/*
 * Base for manager-owned components that can be marked initialized at most once. Construction
 * bumps the manager's componentCount, and marking initialized bumps its activeCount;
 * checkInitialized lets callers require the mark.
 */
package unnamed;

public abstract class InitializableComponent extends ComponentBase
{
	public boolean initialized;

	public InitializableComponent(MeasurementManager manager)
	{
		super(manager);
		// Every constructed component increments componentCount, whether or not it later initializes.
		manager.componentCount++;
	}
	
	public void onInitialize()
	{
		
	}
	
	public abstract boolean canSkipInit();
	
    /**
     * Unlike initialize, this never runs onInitialize. When canSkipInit returns true, the
     * component stays unmarked and can still be initialized later.
     */
    public final void tryInitialize()
    {
        if(this.initialized)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        else if(!this.canSkipInit())
        {
        	super.manager.activeCount.incrementAndGet();
        	this.initialized = true;
        }	
    }
    
    public final void initialize()
    {
        if(this.initialized)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        else
        {
        	// The hook runs before the flag is set, so if it throws, the component stays
        	// uninitialized and activeCount is left unchanged.
        	this.onInitialize();
        	super.manager.activeCount.incrementAndGet();
        	this.initialized = true;
        }
    }
    
    public final boolean isInitialized()
    {
    	return this.initialized;
    }
    
    public final void checkInitialized()
    {
    	if(!this.isInitialized())
    	{
    		throw new IllegalStateException("Not initialized");
    	}
    }
}

/* Stand-in for Play services' Api.ApiOptions.Optional; no job reaches it. */
package zf;

public interface d {}

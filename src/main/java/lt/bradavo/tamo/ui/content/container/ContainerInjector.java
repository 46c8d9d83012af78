/*
 * Hook through which the generated component injects a container's fields.
 */
package lt.bradavo.tamo.ui.content.container;

public interface ContainerInjector {
    void inject(SinglePageContentContainer container);
}

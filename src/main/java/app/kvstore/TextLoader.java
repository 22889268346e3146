/*
 * Callable for KvRxStore.loadText that maps both a missing row and a null text to an empty string,
 * so the Single never tries to emit null.
 */
package app.kvstore;

import java.util.concurrent.Callable;

public final class TextLoader implements Callable {

  public final String key;

  public TextLoader(String key) {
    this.key = key;
  }

  @Override
  public Object call() {
      KvEntity kvEntity = KvRepo.INSTANCE.dao().findByKey(key);

      String text = (kvEntity != null)
              ? kvEntity.text
              : null;
      return text != null ? text : "";
  }

}

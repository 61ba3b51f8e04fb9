// Runs inside Maven (gmavenplus, phase initialize) after dependency resolution.
// Unpacks every AAR of the resolved graph (direct and transitive) into target/aars/<groupId>__<artifactId>/
// and re-points that artifact at the AAR's classes.jar with a class-path handler, so that kotlinc, javac
// and surefire put it on the compile/test class path. Jars found in an AAR's libs/ are added beside it.
// Native parts (jni/, prefab/) are not unpacked.
// Adds target/aar-r/app.jar (tools/aapt.sh) as artifact local.build:aar-r-app.
// Writes target/aars/aars.txt ("group:artifact:version:scope<TAB>dir", graph order) for tools/aapt.sh.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def root = new File(project.build.directory, 'aars')
root.mkdirs()
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.name.startsWith('jni/') || e.name.startsWith('prefab/')) return   // native code: of no use on the JVM
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << z.getInputStream(e) }
            }
        }
    }
}

def all = new LinkedHashSet(project.artifacts)   // resolved with test scope: every scope
def extra = []
def listing = []
all.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(root, "${a.groupId}__${a.artifactId}")
    def stamp = new File(dir, '.unpacked-from')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) throw new IllegalStateException("no classes.jar in ${a}")
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    listing << "${a.groupId}:${a.artifactId}:${a.version}:${a.scope}\t${dir}"
}
// the R classes of the AAR packages with the app table's ids, made later by tools/aapt.sh (surefire's landaZo run
// swaps this jar for target/aar-r/landazo.jar)
def rJar = new DefaultArtifact('local.build', 'aar-r-app', '1', 'compile', 'jar', null, jarHandler)
rJar.file = new File(project.build.directory, 'aar-r/app.jar')
extra << rJar
all.addAll(extra); project.resolvedArtifacts = all
new File(root, 'aars.txt').text = listing.join('\n') + '\n'
log.info("AARs on the class path: ${listing.size()} (+${extra.size()} libs jars)")
